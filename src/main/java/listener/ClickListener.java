package listener;

import android.view.View;

/**
 * Click listener of a binding: forwards each click with the source id it was created with.
 */
public final class ClickListener implements View.OnClickListener {
  final OnClickHandler mListener;

  final int mSourceId;

  public ClickListener(OnClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface OnClickHandler {
    void onClick(int sourceId, View callbackArg_0);
  }
}
