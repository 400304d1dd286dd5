package ui;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the tabs screen: whether the system bars are hidden, which shows the on-screen back
 * button, and the clicks of that button.
 */
public final class TabsViewModel extends ViewModel {
    private final ObservableBoolean visibleState = new ObservableBoolean(false);
    private final MutableLiveData<Boolean> backPressed = new MutableLiveData<>();

    public final ObservableBoolean getVisibleState() {
        return this.visibleState;
    }

    public final LiveData<Boolean> getBackPressed() {
        return this.backPressed;
    }

    public final void setBarsHidden(boolean hidden) {
        this.visibleState.set(hidden);
    }

    /**
     * Posts true and then false, so an observer registered later does not receive a stale click.
     */
    public final void onBackClick() {
        this.backPressed.setValue(true);
        this.backPressed.setValue(false);
    }
}
