/*
 * Empty package-private base type for DiffModelElement implementations, with no members.
 */
package org.welmevex.tools.diffmerge.model;

abstract class AbstractDiffModelElement implements DiffModelElement {

}
