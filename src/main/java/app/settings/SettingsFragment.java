/*
 * Shows the clock screen and its settings panel, backed by a ClockViewModel that is resolved
 * lazily through the nested provider classes. onCreateView inflates the binding and creates the
 * battery receiver, the Typefaces styler and the LayoutController. It keeps them in fields that
 * the lifecycle callbacks and the public setters read, and those readers skip the fields while
 * they are still null. onResume enables the back callback and registers the receiver, and onPause
 * undoes both, so back handling and battery updates are live only while the fragment is resumed.
 * Each setter first closes the settings panel and then applies its change.
 */
package app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.binding.ClockLayoutBinding;
import app.clock.ClockViewModel;
import clock.LayoutController;
import app.clock.Typefaces;
import kotlin.jvm.functions.Function0;
import receivers.BatteryReceiver;
import app.utils.Preferences;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.minolor.laclock.customviews.ClockView;

public final class SettingsFragment extends Fragment {
    private BatteryReceiver batteryReceiver;

    private LayoutController layoutController;

    private Typefaces clockStyler;

    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Built in the constructor from the provider classes below. It creates the ClockViewModel on
     * the first getValue and returns that same instance afterwards.
     */
    private final Lazy viewModelLazy;

    public SettingsFragment() {
        // The owner chain starts at this fragment, so the view model is kept in the fragment's own
        // ViewModelStore.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode does no locking. The owner is resolved on first use and then shared by the
        // store, extras and factory providers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));

        // Passing null to CreationExtrasProvider means there are no explicit extras, so the
        // owner's default extras are used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClockViewModel.class),
                 new ViewModelStoreProvider(ownerLazy),
                        new CreationExtrasProvider(null, ownerLazy),
                                new FactoryProvider(this, ownerLazy));
    }

    /**
     * Static bridge that the anonymous back callback uses to reach the private check.
     */
    public static final boolean isBackEnabled(SettingsFragment fragment) {
        return fragment.checkBackEnabled();
    }

    private boolean checkBackEnabled() {
        LayoutController layoutController = this.layoutController;
        // Before onCreateView there is no controller, so back counts as allowed; after that the
        // controller decides.
        return layoutController != null ? layoutController.isBackAllowed() : true;
    }

    private ClockViewModel getSettingsViewModel() {
        return (ClockViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ClockLayoutBinding inflate = ClockLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Ties the binding's observers to the view lifecycle, so updates stop when the view is
        // destroyed even though the fragment itself may live on.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        inflate.setViewModel(getSettingsViewModel());
        ClockViewModel settingsViewModel = getSettingsViewModel();
        // Only created here. It is registered in onResume and unregistered in onPause, each of
        // which skips a null receiver.
        this.batteryReceiver = new BatteryReceiver(settingsViewModel);
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
        Preferences prefs = new Preferences(ctx);
        ClockView clock = inflate.clockView;
        Intrinsics.checkNotNullExpressionValue(clock, "clock");
        AppCompatSeekBar arrowsWidthSeekBar = inflate.settingsInclude.seekBar;
        Intrinsics.checkNotNullExpressionValue(arrowsWidthSeekBar, "arrowsWidthSeekBar");
        AppCompatSpinner fontsSpinner = inflate.settingsInclude.spinner;
        Intrinsics.checkNotNullExpressionValue(fontsSpinner, "fontsSpinner");
        ClockViewModel viewModel = getSettingsViewModel();
        // Typefaces receives the clock view, seek bar, spinner, view model and preferences.
        // setArrowsWidth and setFontSelection forward their changes to it.
        this.clockStyler = new Typefaces(clock, arrowsWidthSeekBar, fontsSpinner, viewModel, prefs);
        // The text is the release string followed by the SDK level in parentheses; a release of
        // "13" at level 33 reads "13 (33)".
        inflate.subtitleText.setText(Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        ClockViewModel viewModel2 = getSettingsViewModel();
        FrameLayout settingsLayout = inflate.settingsInclude.frame;
        Intrinsics.checkNotNullExpressionValue(settingsLayout, "settingsLayout");
        this.layoutController = new LayoutController(viewModel2, settingsLayout, prefs);
        ClockViewModel viewModel3 = getSettingsViewModel();
        ObservableBoolean showSettingsButton = viewModel3.getSettingsButtonVisible();
        // The settings button shows only when the view model's visible flag is false and the
        // "show_quick_settings_button" preference is true, which is its default when unset.
        // Example: flag false with the preference unset gives true, and flag true gives false
        // whatever the preference.
        boolean visible = !viewModel3.getVisible().get() && prefs.getBoolean("show_quick_settings_button", true);
        showSettingsButton.set(visible);
        // Starts disabled. onResume enables it and onPause disables it again, so back is only
        // intercepted between those calls.
        this.onBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // When back is not allowed, this enabled callback still takes the press and does
                // nothing; otherwise the hosting activity is finished.
                if (isBackEnabled(SettingsFragment.this)) {
                    requireActivity().finish();
                }
            }
        };
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        OnBackPressedCallback callback = this.onBackPressedCallback;
        // The field was assigned just above, so this Kotlin uninitialized-property throw cannot
        // fire at this point.
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        // The callback is registered against the view lifecycle, so the dispatcher removes it when
        // the view is destroyed, and a recreated view registers a new one.
        dispatcher.addCallback(viewLifecycleOwner, callback);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Throws UninitializedPropertyAccessException if onCreateView never ran, because the
        // callback is only created there.
        OnBackPressedCallback callback = this.onBackPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        // Disabled while paused, so back presses go to other callbacks or to the activity's
        // default handling.
        callback.setEnabled(false);
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        if (batteryReceiver != null) {
            // Undoes the registration that onResume made for this same receiver instance.
            requireActivity().unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedCallback callback = this.onBackPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        callback.setEnabled(true);
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        if (batteryReceiver != null) {
            // BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current
            // battery state straight away.
            requireActivity().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        }
    }

    public final void setArrowsWidth(int value) {
        // Before onCreateView both helpers are null and this setter does nothing.
        LayoutController layoutController = this.layoutController;
        if (layoutController != null) {
            layoutController.closeSettings();
        }
        Typefaces typefaces = this.clockStyler;
        if (typefaces != null) {
            typefaces.setArrowsWidth(value);
        }
    }

    public final void setFontSelection(int selectedFont) {
        LayoutController layoutController = this.layoutController;
        if (layoutController != null) {
            layoutController.closeSettings();
        }
        Typefaces typefaces = this.clockStyler;
        if (typefaces != null) {
            // The context is fetched only when a styler exists. requireContext throws if the
            // fragment is not attached.
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
            typefaces.setFontSelection(ctx, selectedFont);
        }
    }

    public final void setSettingsButtonVisible(boolean visible) {
        LayoutController layoutController = this.layoutController;
        if (layoutController != null) {
            layoutController.closeSettings();
        }
        // Unlike the other setters, this one always reaches the view model, which the lazy creates
        // on first use even before onCreateView.
        ClockViewModel viewModel = getSettingsViewModel();
        // Same settings button flag that onCreateView seeds from the view model and preferences.
        viewModel.getSettingsButtonVisible().set(visible);
    }

    /**
     * Returns the fragment it was built with and forms the root of the lazy owner chain.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        final Function0 provider;

        public ViewModelStoreOwnerProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public ViewModelStoreOwner invoke() {
            // Casts whatever the wrapped provider returns, so a provider that yields something
            // other than a ViewModelStoreOwner throws ClassCastException. Here it yields the
            // fragment.
            return (ViewModelStoreOwner)this.provider.invoke();
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;

        public ViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public ViewModelStore invoke() {
            // Reads the store from the shared, lazily resolved owner, so the store, extras and
            // factory all come from one owner.
            return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 provider;
        final Lazy ownerLazy;

        public CreationExtrasProvider(Function0 function0, Lazy ownerLazy) {
            super(0);
            this.provider = function0;
            this.ownerLazy = ownerLazy;
        }

        // Uses the given extras first, then the owner's defaults, then empty extras.
        @Override
        public CreationExtras invoke() {
            Function0 extrasProvider = this.provider;
            if (extrasProvider != null) {
                CreationExtras extras = (CreationExtras)extrasProvider.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            // With the null provider that the fragment passes in, extras come from here. A
            // Fragment owner supplies its default creation extras.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            }
            if (factoryOwner != null) {
                return factoryOwner.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class FactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        final Lazy ownerLazy;

        public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultFactory, ownerFactory;
            // Prefers the owner's default factory and falls back to the fragment's own default
            // factory. With the fragment as owner, both lookups ask the same fragment.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                return ownerFactory;
            }
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
            return defaultFactory;
        }
    }
}
