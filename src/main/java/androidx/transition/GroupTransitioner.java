package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts a transition on a scene root at its next pre-draw and keeps track of the
 * transitions running on each scene root.
 */
public abstract class GroupTransitioner {

    // Scene roots whose transition waits for the next pre-draw.
    static ArrayList transitioningGroups = new ArrayList();
    // Per-thread, weakly held map from each scene root to its running transitions.
    private static ThreadLocal runningTransitions;
    private static Transition defaultTransition;

    static {
        defaultTransition = new AutoTransition();
        // initialize ThreadLocal map
        runningTransitions = new ThreadLocal();
    }

    public static void startTransition(ViewGroup scene) {
        startTransitionWith(scene, null);
    }

    public static void startTransitionWith(ViewGroup scene, Transition transition) {
        // A scene root already waiting for its pre-draw is skipped, so repeated calls before the
        // next frame start only one transition on it.
        if (transitioningGroups.contains(scene) || !ViewCompat.isLaidOut(scene)) { return; }
        transitioningGroups.add(scene);
        if (transition == null) { transition = defaultTransition; }
        // Each call works on its own copy, so the shared default instance is never handed to a
        // scene root itself.
        transition = transition.clone();
        // Transitions still running on this root are dealt with before the scene is entered, and
        // the new copy gets captureValues with true first.
        endTransitions(scene, transition);
        Scene.setCurrentScene(scene, null);
        installAttachListener(scene, transition);
    }

    /**
     * The map is held weakly per thread, so it may be collected and rebuilt empty. Callers must
     * not keep it across frames.
     */
    static ArrayMap getRunningTransitions() {
        ArrayMap transitions;
        WeakReference runningTransitionsRef = (WeakReference) runningTransitions.get();
        if (runningTransitionsRef != null) {
            transitions = (ArrayMap) runningTransitionsRef.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // initialize with WeakReference.
        transitions = new ArrayMap();
        // Only the weak reference is stored, so nothing here keeps the map alive.
        runningTransitionsRef = new WeakReference(transitions);
        runningTransitions.set(runningTransitionsRef);
        return transitions;
    }

    // Defers the transition to the next pre-draw of the scene root.
    private static void installAttachListener(ViewGroup sceneRoot, Transition transition) {
        // A null root or transition installs nothing, and the root then stays in
        // transitioningGroups until detach.
        if (transition != null && sceneRoot != null) {
            TransitionAttachListener listener = new TransitionAttachListener(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            ViewTreeObserver observer = sceneRoot.getViewTreeObserver();
            observer.addOnPreDrawListener(listener);
        }
    }

    private static void endTransitions(ViewGroup sceneRoot, Transition fallback) {
        ArrayMap transitions = getRunningTransitions();
        ArrayList runningTransitions = (ArrayList) transitions.get(sceneRoot);

        // An empty list and a missing list are both treated as nothing running.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator itr = runningTransitions.iterator();
            while (itr.hasNext()) {
                Transition transition = (Transition) itr.next();
                transition.pause(sceneRoot);
            }
        }

        if (fallback != null) {
            fallback.captureValues(sceneRoot, true);
        }
        Scene previousScene = Scene.getCurrentScene(sceneRoot);
        if (previousScene != null) { previousScene.exit(); }
    }

    private static class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener,
                                                             View.OnAttachStateChangeListener {

        Transition transition;
        ViewGroup sceneRoot;

        /**
         * One listener serves both the pre-draw and the detach path for a single root and
         * transition.
         */
        TransitionAttachListener(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        private void removeListeners() {
            ViewTreeObserver observer = sceneRoot.getViewTreeObserver();
            observer.removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Listeners come off first, so this body runs at most once per installed listener.
            removeListeners();
            // If detach already removed the root, nothing starts. Returning true lets the frame
            // draw either way.
            if (!transitioningGroups.remove(sceneRoot)) {
                return true;
            }
            ArrayMap map = getRunningTransitions();
            ArrayList runningTransitions = (ArrayList) map.get(sceneRoot);
            ArrayList previousRunningTransitions = null;

            // start a new ArrayList for the new transition call
            if (runningTransitions == null) {
                runningTransitions = new ArrayList();
                map.put(sceneRoot, runningTransitions);
            } else if (runningTransitions.size() > 0) {
                // copy to resume them after this one is prepared.
                previousRunningTransitions = new ArrayList(runningTransitions);
            }
            // The transition is listed before the listener is added, so the removal in
            // onTransitionEnd always has an entry to drop.
            runningTransitions.add(transition);
            transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    // remove it from the running list and unregister this listener.
                    ArrayList currentTransitions = (ArrayList) map.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });
            // The order is captureValues with false, then resume on the earlier transitions, then
            // playTransition. The copy of the list keeps the new one out of that resume loop.
            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                Iterator itr = previousRunningTransitions.iterator();
                while (itr.hasNext()) {
                    Transition previousTransition = (Transition) itr.next();
                    previousTransition.resume(sceneRoot);
                }
            }
            transition.playTransition(sceneRoot);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(android.view.View v) {
        }

        @Override
        public void onViewDetachedFromWindow(android.view.View v) {
            removeListeners();
            // Clearing the pending mark lets a later startTransition on this root go ahead again.
            transitioningGroups.remove(sceneRoot);
            ArrayMap map = getRunningTransitions();
            ArrayList runningTransitions = (ArrayList) map.get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator itr = runningTransitions.iterator();
                while (itr.hasNext()) {
                    Transition transition = (Transition) itr.next();
                    transition.resume(sceneRoot);
                }
            }
            // Only this listener's own transition gets clearValues(true), not the others in the list.
            transition.clearValues(true);
        }
    }

}
