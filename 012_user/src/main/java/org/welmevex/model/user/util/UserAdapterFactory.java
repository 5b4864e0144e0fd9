/*
 * Creates adapters for user model objects by dispatching on each object's type through a switch to
 * one creation method per model class. The constructor caches the package singleton in a static
 * field that all instances share, and isFactoryForType accepts that package or any object whose
 * class belongs to it. Each creation method here returns null; subclasses override the ones they
 * need.
 */
package org.welmevex.model.user.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.model.user.NamedElement;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

public class UserAdapterFactory extends AdapterFactoryImpl {

	protected static UserPackage modelPackage;

	public UserAdapterFactory() {
		// Set on the first construction only; later instances reuse the same package reference.
		if (modelPackage == null) {
			modelPackage = UserPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An object whose class comes from another package yields false, so this factory
			// declines it.
			if (((EObject) object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		return false;
	}

	protected UserSwitch<Adapter> modelSwitch = new UserSwitch<Adapter>() {
		@Override
		public Adapter caseUserModel(UserModel object) {
			return createUserModelAdapter();
		}

		@Override
		public Adapter caseUser(User object) {
			return createUserAdapter();
		}

		@Override
		public Adapter caseUserGroup(UserGroup object) {
			return createUserGroupAdapter();
		}

		@Override
		public Adapter caseNamedElement(NamedElement object) {
			return createNamedElementAdapter();
		}

		@Override
		public Adapter caseRule(Rule object) {
			return createRuleAdapter();
		}

		@Override
		public Adapter caseRuleElement(RuleElement object) {
			return createRuleElementAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast requires the target to be an EObject; any other Notifier throws
		// ClassCastException.
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createUserModelAdapter() {
		return null;
	}

	public Adapter createUserAdapter() {
		return null;
	}

	public Adapter createUserGroupAdapter() {
		return null;
	}

	public Adapter createNamedElementAdapter() {
		return null;
	}

	public Adapter createRuleAdapter() {
		return null;
	}

	public Adapter createRuleElementAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} // UserAdapterFactory
