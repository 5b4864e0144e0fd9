package org.welmevex.tools.diffmerge.engine;

/**
 * An engine that identifies different UML elements
 * 
 */
@Deprecated
public class DiffMergeUMLEngine extends DiffMergeEngine {

}
