package org.welmevex.jaxws.interaction;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This conversion allows the implicit check in/out of persisted resource.
 * 
 */
public class ResourceHandler extends AbstractHandler<String, Resource> {

    /**
     * This is the default commit message.
     */
    private static final String COMMIT_MESSAGE = "Implicit service model check-in";

    /**
     * Checks in the resource with an empty map.
     * The URI of the resource is returned.
     */
    @Override
    protected String checkInObject(Resource v) throws Exception {
        // The returned reference is the resource URI, so a resource without one could not be found
        // again on check-out.
        if (v.getURI() == null) {
            throw new IllegalArgumentException("Resource to check in must have URI");
        }
        repositoryHelper.checkInModel(Activator.getInstance().getSession(),
                                      v,
                                      Collections.EMPTY_MAP,
                                      COMMIT_MESSAGE);
        return v.getURI().toString();
    }

    /**
     * Checks out the resource by URI.
     */
    @Override
    protected Resource checkOutObject(String v) throws Exception {
        // A new resource set per call, so repeated checkouts of one URI return separate resource
        // instances.
        ResourceSet resourceSet = new ResourceSetImpl();
        // Any fragment is dropped because a whole resource, not an object within it, is what gets
        // checked out.
        URI uri = URI.createURI(v).trimFragment();
        Resource result = resourceSet.createResource(uri);
        repositoryHelper.checkOutModel(Activator.getInstance().getSession(),
                                       result,
                                       Collections.EMPTY_MAP);
        return result;
    }

}
