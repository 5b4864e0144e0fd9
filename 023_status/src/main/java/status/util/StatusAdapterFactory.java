/*
 * Creates EMF adapters for objects of the status model by dispatching each target through a type
 * switch to one create method per model class. The shared package reference, set by the first
 * constructor, decides which objects this factory claims.
 */
package status.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

import status.Service;
import status.StatusModel;
import status.StatusPackage;

public class StatusAdapterFactory extends AdapterFactoryImpl {

    /**
     * Static, so every factory instance compares against the same package singleton.
     */
    protected static StatusPackage modelPackage;

    public StatusAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = StatusPackage.eINSTANCE;
        }
    }

    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        // An object qualifies only when its class belongs to the status package; any non-EObject
        // yields false.
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * StatusModel and Service targets get their own create methods, and any other EObject falls
     * through to the default case.
     */
    protected StatusSwitch<Adapter> modelSwitch = new StatusSwitch<Adapter>() {
        @Override
        public Adapter caseStatusModel(StatusModel object) {
            return createStatusModelAdapter();
        }

        @Override
        public Adapter caseService(Service object) {
            return createServiceAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    @Override
    public Adapter createAdapter(final Notifier target) {
        // A target that is not an EObject fails this cast with ClassCastException.
        return modelSwitch.doSwitch((EObject) target);
    }

    public Adapter createStatusModelAdapter() {
        return null;
    }

    public Adapter createServiceAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }

}
