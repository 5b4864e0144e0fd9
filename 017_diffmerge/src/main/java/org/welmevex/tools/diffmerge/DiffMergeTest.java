/*
 * Declares an empty public class that has no fields, methods or tests.
 */
package org.welmevex.tools.diffmerge;

public class DiffMergeTest {
}
