/*
 * Callbacks for a diff-merge view's buttons and its closing, each given the originating view.
 */
package org.welmevex.tools.diffmerge.ui;

public interface UIListener {
  void onUpdateButtonClicked(DiffMergeView source);

  void onCommitButtonClicked(DiffMergeView source);

  void onViewClosed(DiffMergeView source);

  void onCancelButtonClicked(DiffMergeView source);

  void onOkButtonClicked(DiffMergeView source);
}
