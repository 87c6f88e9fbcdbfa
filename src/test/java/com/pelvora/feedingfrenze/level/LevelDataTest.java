/*
 * Checks what LevelConfig.loadLevel writes into LevelConfig's static fields for a zero-based level
 * index, that a load resets those fields rather than keeping the previous level's, and that the
 * LevelTable it reads from has a fixed shape for all 48 levels.
 */
package com.pelvora.feedingfrenze.level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What LevelConfig.loadLevel reads for a level, and the shape of the level table it reads. */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
    /**
     * loadLevel writes static fields, so every assertion reads them from the class, not from this
     * instance.
     */
    private final LevelConfig config = new LevelConfig();

    @Test
    public void loadLevelTakesTheZeroBasedIndexOfTheLevel() {
        // index 7 is level 8: unlike index 6 it has fish in slots 4 and 7, unlike index 8 it is
        // on the 46/45/47 maps
        config.loadLevel(7, null);
        // rowLayout is the table's own row object, not a copy.
        assertSame(LevelTable.levels[7][3], LevelConfig.rowLayout);
        // Level 8 has 11 slots, and slot 0 holds no fish.
        assertEquals(11, LevelConfig.slots.length);
        assertEquals(Integer.valueOf(2), LevelConfig.slots[1]);
        assertEquals(Integer.valueOf(3), LevelConfig.slots[2]);
        assertEquals(Integer.valueOf(5), LevelConfig.slots[3]);
        assertEquals(Integer.valueOf(4), LevelConfig.slots[4]);
        assertEquals(Integer.valueOf(6), LevelConfig.slots[7]);
        assertNull(LevelConfig.slots[0]);
        assertArrayEquals(new int[] { 46, 45, 0, 47 }, LevelConfig.tileIds);
        assertEquals(2, LevelConfig.layerCount);
        assertArrayEquals(new int[] { 50, 8 }, LevelConfig.limits);
        assertEquals(2, LevelConfig.intervals.length);
        assertTrue(LevelConfig.bonusEnabled);
        assertFalse(LevelConfig.hasTimer);
        assertEquals(10000f, LevelConfig.bonusLow, 0);
        assertEquals(20000f, LevelConfig.bonusHigh, 0);
    }

    @Test
    public void loadLevelStartsFromTheDefaultsNotFromTheLevelBefore() {
        config.loadLevel(4, null);
        assertTrue(LevelConfig.hasTimer);
        // Keeps the array reference from level 5 to check that the next load assigns a new array
        // rather than overwriting this one.
        int[] tilesOfLevel5 = LevelConfig.tileIds;

        config.loadLevel(0, null);
        assertFalse(LevelConfig.hasTimer);
        assertFalse(LevelConfig.bonusEnabled);
        assertFalse(LevelConfig.levelDone);
        assertEquals(0, LevelConfig.layerCount);
        // The default time limit is three minutes in milliseconds, 3 * 60 * 1000 = 180000.
        assertEquals(3 * 60 * 1000f, LevelConfig.timeLimit, 0);
        assertArrayEquals(new int[] { 43, 42, 0, 44 }, LevelConfig.tileIds);
        assertArrayEquals("level 5 keeps its own tiles", new int[] { 46, 45, 0, 47 }, tilesOfLevel5);
        // Level 1 has 14 slots, so the array is rebuilt for each level rather than reused.
        assertEquals(14, LevelConfig.slots.length);
        assertNull("slot 4 of level 5 is not carried over", LevelConfig.slots[4]);
        assertSame(LevelTable.levels[0][3], LevelConfig.rowLayout);
    }

    @Test
    public void everyLevelPlayedInOrderHasTheFishOfItsWavesAndHeroSizes() {
        // Waves spawn slots 1 to 3 and the hero's size badge shows slots 1 to 3, so each level
        // reached by playing on from level 1 needs a fish in them.
        for (int index = 0; index < LevelTable.levels.length; index++) {
            // Loads every level, indices 0 to 47.
            config.loadLevel(index, null);
            for (int slot = 1; slot <= 3; slot++) {
                assertNotNull("level " + (index + 1) + " slot " + slot, LevelConfig.slots[slot]);
            }
        }
    }

    @Test
    public void levelTableHoldsFourWaveRowsAndThreeThresholdsPerLevel() {
        assertEquals(48, LevelTable.levels.length);
        for (int n = 1; n <= 48; n++) {
            int[][] level = LevelTable.levels[n - 1];
            // Each level has five rows: four wave rows of four values each, followed by a row of
            // thresholds.
            assertEquals("level " + n, 5, level.length);
            for (int row = 0; row < 4; row++) {
                assertEquals("level " + n + " wave row " + row, 4, level[row].length);
            }
            int[] thresholds = level[4];
            assertEquals("level " + n, 3, thresholds.length);
            // the progress bar spreads its width over total - 4 steps
            assertTrue("level " + n, thresholds[0] > 0 && thresholds[0] + thresholds[1] + thresholds[2] > 4);
        }
    }
}
