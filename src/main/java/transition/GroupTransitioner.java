package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import X.e_2;
import X.r_2;
import X.s_2;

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
    private static r_2 defaultTransition;

    static {
        defaultTransition = new e_2();
        // initialize ThreadLocal map
        runningTransitions = new ThreadLocal();
    }

    public static void startTransition(ViewGroup scene) {
        startTransitionWith(scene, null);
    }

    public static void startTransitionWith(ViewGroup scene, r_2 transition) {
        // A scene root already waiting for its pre-draw is skipped, so repeated calls before the
        // next frame start only one transition on it.
        if (transitioningGroups.contains(scene) || !androidx.core.view.S_2.V(scene)) { return; }
        transitioningGroups.add(scene);
        if (transition == null) { transition = defaultTransition; }
        // Each call works on its own copy, so the shared default instance is never handed to a
        // scene root itself.
        transition = transition.clone();
        // Transitions still running on this root are dealt with before the scene is entered, and
        // the new copy gets k with true first.
        endTransitions(scene, transition);
        SceneHelper.enter(scene, null);
        installAttachListener(scene, transition);
    }

    /**
     * The map is held weakly per thread, so it may be collected and rebuilt empty. Callers must
     * not keep it across frames.
     */
    static o.a_2 getRunningTransitions() {
        o.a_2 transitions;
        WeakReference runningTransitionsRef = (WeakReference) runningTransitions.get();
        if (runningTransitionsRef != null) {
            transitions = (o.a_2) runningTransitionsRef.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // initialize with WeakReference.
        transitions = new o.a_2();
        // Only the weak reference is stored, so nothing here keeps the map alive.
        runningTransitionsRef = new WeakReference(transitions);
        runningTransitions.set(runningTransitionsRef);
        return transitions;
    }

    // Defers the transition to the next pre-draw of the scene root.
    private static void installAttachListener(ViewGroup sceneRoot, r_2 transition) {
        // A null root or transition installs nothing, and the root then stays in
        // transitioningGroups until detach.
        if (transition != null && sceneRoot != null) {
            TransitionAttachListener listener = new TransitionAttachListener(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            ViewTreeObserver observer = sceneRoot.getViewTreeObserver();
            observer.addOnPreDrawListener(listener);
        }
    }

    private static void endTransitions(ViewGroup sceneRoot, r_2 fallback) {
        o.a_2 transitions = getRunningTransitions();
        ArrayList runningTransitions = (ArrayList) transitions.get(sceneRoot);

        // An empty list and a missing list are both treated as nothing running.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator itr = runningTransitions.iterator();
            while (itr.hasNext()) {
                r_2 transition = (r_2) itr.next();
                transition.N(sceneRoot);
            }
        }

        if (fallback != null) {
            fallback.k(sceneRoot, true);
        }
        SceneHelper.exit(sceneRoot);
    }

    private static class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener,
                                                             View.OnAttachStateChangeListener {

        r_2 transition;
        ViewGroup sceneRoot;

        /**
         * One listener serves both the pre-draw and the detach path for a single root and
         * transition.
         */
        TransitionAttachListener(r_2 transition, ViewGroup sceneRoot) {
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
            o.a_2 map = getRunningTransitions();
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
            // The transition is listed before the listener is added, so the removal in d always
            // has an entry to drop.
            runningTransitions.add(transition);
            transition.a(new s_2() {
                @Override
                public void d(r_2 transition) {
                    // remove it from the running list and unregister this listener.
                    ArrayList currentTransitions = (ArrayList) map.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.P(this);
                }
            });
            // The order is k with false, then R on the earlier transitions, then O. The copy of
            // the list keeps the new one out of that R loop.
            transition.k(sceneRoot, false);
            if (previousRunningTransitions != null) {
                Iterator itr = previousRunningTransitions.iterator();
                while (itr.hasNext()) {
                    r_2 previousTransition = (r_2) itr.next();
                    previousTransition.R(sceneRoot);
                }
            }
            transition.O(sceneRoot);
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
            o.a_2 map = getRunningTransitions();
            ArrayList runningTransitions = (ArrayList) map.get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator itr = runningTransitions.iterator();
                while (itr.hasNext()) {
                    r_2 transition = (r_2) itr.next();
                    transition.R(sceneRoot);
                }
            }
            // Only this listener's own transition gets l(true), not the others in the list.
            transition.l(true);
        }
    }

}
