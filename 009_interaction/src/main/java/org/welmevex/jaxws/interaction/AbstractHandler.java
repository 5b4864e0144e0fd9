package org.welmevex.jaxws.interaction;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;

/**
 * This class allows the implicit check in/out of
 * the model objects transfer within JAX-WS operations.
 *
 * @param <ValueType> is the transfer type.
 * @param <BoundType> is the actual type of model elements.
 *
 */
abstract class AbstractHandler<ValueType, BoundType> extends XmlAdapter<ValueType, BoundType> {

    /**
     * This method implements explicit marshalling of the object.
     */
    @Override
    public final ValueType marshal(BoundType v) throws Exception  {
        // A null model element is sent as a null reference without any check-in, so subclasses
        // never receive null from marshalling.
        return (v == null) ? null : checkInObject(v);
    }

    /**
     * This method implements explicit unmarshalling of the object.
     */
    @Override
    public final BoundType unmarshal(ValueType v) throws Exception  {
        // A null reference yields a null element without any check-out, so subclasses never
        // receive null from unmarshalling.
        return (v == null) ? null : checkOutObject(v);
    }

    /**
     * This is repository helper instance.
     */
    protected final static IRepositoryHelper repositoryHelper = WelmeVexCoreLib.getRepositoryHelper();

    /**
     * This method allows to check-in the object.
     * 
     * @param object is the object to check in.
     * @return the reference to the persisted resource.
     */
    protected abstract ValueType checkInObject(BoundType object) throws Exception;

    /**
     * This method allows to check out the object.
     * 
     * @param reference is the reference to the persisted resource.
     * @return the reconstructed object.
     */
    protected abstract BoundType checkOutObject(ValueType reference) throws Exception;

}
