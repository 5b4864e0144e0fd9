package org.welmevex.jaxws.interaction;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This conversion allows the implicit check in/out of the persisted resource.
 * 
 */
public class EObjectHandler extends AbstractHandler<String, EObject> {

    /**
     * This is the default commit message.
     */
    private static final String CHECK_IN_MESSAGE = "Implicit service model check-in";

    /**
     * Checks in the resource of the object with an empty map.
     * The URI of the object is returned.
     */
    @Override
    protected String checkInObject(EObject v) throws Exception {
        // The whole containing resource is checked in, not just this object, so every object
        // sharing the resource is committed too.
        final Resource resource = v.eResource();
        repositoryHelper.checkInModel(Activator.getInstance().getSession(),
                                      resource,
                                      Collections.EMPTY_MAP,
                                      CHECK_IN_MESSAGE);
        // The returned URI keeps the object's fragment, which checkOutObject later uses to find
        // the same object inside the resource.
        return EcoreUtil.getURI(v).toString();
    }

    /**
     * Checks out the resource and returns the object by URI.
     */
    @Override
    protected EObject checkOutObject(String v) throws Exception {
        URI uriWithFragment = URI.createURI(v);
        // Only the resource part of the URI is used to create and check out the resource; the
        // fragment is applied afterwards.
        URI uri = uriWithFragment.trimFragment();
        // A fresh resource set per call keeps each checked-out model separate from any earlier
        // checkout.
        ResourceSet resourceSet = new ResourceSetImpl();
        Resource resource = resourceSet.createResource(uri);
        repositoryHelper.checkOutModel(Activator.getInstance().getSession(), resource, Collections.EMPTY_MAP);
        // Resolves the object by the fragment saved at check-in.
        return resource.getEObject(uriWithFragment.fragment());
    }

}
