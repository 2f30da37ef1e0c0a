/*
 * Checks that setting the empty flag either way also ends cleaning, so a table marked empty or
 * taken no longer shows as being cleaned.
 */
package shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TableTest {

    @Test
    public void settingEmptyOrTakenEndsTheCleaning() {
        Table table = new Table(1, 4, 6, false);
        table.setCleaning(true);
        table.setEmpty(true);
        assertTrue(table.isEmpty());
        assertFalse(table.getCleaning());

        table.setCleaning(true);
        table.setEmpty(false);
        assertFalse(table.isEmpty());
        assertFalse(table.getCleaning());
    }
}
