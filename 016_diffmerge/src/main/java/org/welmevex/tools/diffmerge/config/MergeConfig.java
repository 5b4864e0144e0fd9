/*
 * Fluent merge configuration, where each setter returns the config so calls can be chained.
 */
package org.welmevex.tools.diffmerge.config;

import org.welmevex.tools.diffmerge.merge.MergePreprocessor;
import org.welmevex.tools.diffmerge.merge.Merger;
import org.welmevex.tools.diffmerge2.joint.config.Config;

public interface MergeConfig extends Config {

	MergeConfig setPreprocessor(MergePreprocessor preprocessor);

	MergeConfig setMerger(Merger merger);
	
	
}
