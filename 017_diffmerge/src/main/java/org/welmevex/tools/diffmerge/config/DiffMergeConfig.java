/*
 * Adds nothing to IDiffMergeConfig; DiffMerge casts controller configs to this type.
 */
package org.welmevex.tools.diffmerge.config;

@Deprecated
public interface DiffMergeConfig extends IDiffMergeConfig {

}
