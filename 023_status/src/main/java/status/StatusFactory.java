/*
 * Creates both model object kinds; eINSTANCE comes from StatusFactoryImpl.init, reusing any
 * registered factory.
 */
package status;

import org.eclipse.emf.ecore.EFactory;

import status.impl.StatusFactoryImpl;

public interface StatusFactory extends EFactory {
	StatusFactory eINSTANCE = StatusFactoryImpl.init();

	StatusModel createStatusModel();
	Service createService();
	StatusPackage getStatusPackage();
}
