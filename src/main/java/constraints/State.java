/*
 * Models whether some constraints hold: either the single shared Ready value, or a NotMet value
 * carrying an int reason.
 */
package constraints;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class State {
    private State() {
    }

    public State(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Ready extends State {
        /**
         * Compared by identity, as Ready defines no equals.
         */
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super(null);
        }
    }

    public static final class NotMet extends State {
        private final int reason;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotMet)) {
                return false;
            }
            // Equality and hash use only reason, so new NotMet(3) equals another NotMet(3) and
            // both hash to 3.
            return this.reason == ((NotMet) obj).reason;
        }

        @Override
        public int hashCode() {
            return this.reason;
        }

        @Override
        public String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ")";
        }

        public final int getReason() {
            return this.reason;
        }

        public NotMet(int reason) {
            super(null);
            this.reason = reason;
        }
    }
}
