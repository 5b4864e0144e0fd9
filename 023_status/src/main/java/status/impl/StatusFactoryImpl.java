/*
 * Builds status model objects: a shared factory instance is resolved from the global package
 * registry, and create maps a class's classifier ID to the matching constructor.
 */
package status.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

import status.Service;
import status.StatusFactory;
import status.StatusModel;
import status.StatusPackage;

public class StatusFactoryImpl extends EFactoryImpl implements StatusFactory {
	public static StatusFactory init() {
		try {
			// Prefers the factory registered under the namespace URI; if none is found, or the
			// lookup throws, the exception is logged and a fresh factory is returned.
			StatusFactory theStatusFactory = (StatusFactory) EPackage.Registry.INSTANCE
					.getEFactory(StatusPackage.eNS_URI);
			if (theStatusFactory != null) {
				return theStatusFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new StatusFactoryImpl();
	}

	public StatusFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on classifier ID: 0 builds a StatusModelImpl, 1 builds a ServiceImpl, and
		// anything else throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
		case StatusPackage.STATUS_MODEL:
			return createStatusModel();
		case StatusPackage.SERVICE:
			return createService();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	@Override
	public StatusModel createStatusModel() {
		StatusModelImpl statusModel = new StatusModelImpl();
		return statusModel;
	}

	@Override
	public Service createService() {
		ServiceImpl service = new ServiceImpl();
		return service;
	}

	@Override
	public StatusPackage getStatusPackage() {
		// Casts the package this factory is attached to.
		return (StatusPackage) getEPackage();
	}

	@Deprecated
	public static StatusPackage getPackage() {
		return StatusPackage.eINSTANCE;
	}
}
