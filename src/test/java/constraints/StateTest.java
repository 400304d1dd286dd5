/*
 * Checks that State.NotMet compares by its reason: equal reasons give equal objects and hash
 * codes, while a different reason or the Ready instance are not equal.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class StateTest {

    @Test
    public void notMetValuesAreEqualByReason() {
        assertEquals(new State.NotMet(3), new State.NotMet(3));
        assertEquals(new State.NotMet(3).hashCode(), new State.NotMet(3).hashCode());
        assertNotEquals(new State.NotMet(3), new State.NotMet(4));
        assertNotEquals(State.Ready.INSTANCE, new State.NotMet(3));
    }
}
