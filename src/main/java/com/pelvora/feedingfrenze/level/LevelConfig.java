/*
 * Fills a set of static fields with the settings of one level, chosen by a switch on the level
 * number in loadLevel. Each call first resets the time limit, the completion flag, the layer
 * count, the tile id array and the two mode flags. It also takes the row layout from the inherited
 * levels table. The matching case then writes the per-layer arrays, the slot table, the tile ids
 * and, for a few levels, a bonus range. Because every field is static, all instances and every
 * reader see only the most recent call's values, and any field a case does not write keeps
 * whatever an earlier call left in it.
 */
package com.pelvora.feedingfrenze.level;

import android.app.Activity;

/**
 * Adds the per-level values on top of LevelTable, whose levels array supplies each level's row
 * layout. The class declares no instance fields of its own, so its state lives entirely in the
 * statics below.
 */
public class LevelConfig extends LevelTable {

    /**
     * A sparse lookup whose length depends on the level: 14 for level 0, 13 for level 10 and 11
     * for the other levels that set it. Because it holds Integer objects, unassigned entries are
     * null rather than 0. No case fills index 0, so readers must null-check an entry before
     * unboxing it.
     */
    public static Integer[] slots;
    /**
     * Always has four entries and is reallocated on every call. Within levels 0 to 47, one set of
     * four values is shared by each run of four consecutive levels, so the set is picked by level
     * / 4. For example, level 9 gives 9 / 4 = 2, the third set, which is 49, 48, 0, 50.
     */
    public static int[] tileIds;
    /**
     * The only per-level value that is not written by the switch; it comes from index 3 of the
     * level's entry in the inherited levels table. Array assignment shares the table's array
     * rather than copying it, so a write through rowLayout changes the table itself.
     */
    public static int[] rowLayout;

    /**
     * The lower end of a bonus range, written only by levels 7 and 8 (10000) and level 11 (8000).
     * Every other level, including the other bonus-enabled ones, leaves it at the last value
     * written, or at 0 if nothing has been written yet.
     */
    public static float bonusLow;
    /**
     * Written in the same three cases as bonusLow and always set to twice the low value: 20000 for
     * levels 7 and 8, and 16000 for level 11.
     */
    public static float bonusHigh;
    /**
     * Holds one entry per layer and is rebuilt with layerCount entries by cases 1 to 47. Layer 0
     * uses 15000 or 10000; layer 1 uses 10000, 15000 or 20000. Level 0 never touches this array,
     * so after loading level 0 its length no longer matches layerCount, and loops over it must
     * stop at layerCount rather than at its length.
     */
    public static float[] intervals;
    /**
     * The lower end of a per-layer range whose upper end sits at the same index in upperBounds.
     * Every case that writes it uses 15000 for layer 0 and 20000 for layer 1, which keeps each
     * lower bound exactly 10000 below its upper bound.
     */
    public static float[] lowerBounds;
    /**
     * The upper end that pairs with lowerBounds: 25000 for layer 0 and 30000 for layer 1 in every
     * case that writes it.
     */
    public static float[] upperBounds;
    /**
     * A per-layer count. Layer 0 is always 50. Layer 1 follows the level's mode, as a check of
     * each two-layer case shows: 0 where hasTimer is set, 8 where bonusEnabled is set, and 11
     * where neither is.
     */
    public static int[] limits;

    /**
     * Reset to 3 * 60 * 1000 = 180000 on every call and changed by no case, so every level gets
     * the same value. The product is computed as an int and widened to float without loss.
     */
    public static float timeLimit;
    /**
     * Cleared to false at the start of every load; nothing in this method ever sets it to true.
     */
    public static boolean levelDone;
    /**
     * Starts each load as false and is switched on by some cases from level 6 onward. No case sets
     * it together with hasTimer.
     */
    public static boolean bonusEnabled;
    /**
     * Set only by levels 4, 5, 9, 12, 17, 22, 24, 28, 33, 36, 40 and 45. Each of those cases also
     * sets limits[1] to 0.
     */
    public static boolean hasTimer;
    /**
     * The number of valid entries in the four per-layer arrays: 0 for level 0, 1 for levels 1 to 3
     * and 2 for levels 4 to 47. Each case assigns it before allocating the arrays, because the
     * allocations read their size from it.
     */
    public static int layerCount;

    /**
     * Selects a level's settings by its number and writes them into the static fields. The reset
     * steps run before the switch, so each case only has to set what differs from the defaults. A
     * level number that passes the table lookup but has no case ends up with only the reset values
     * and an all-zero tileIds.
     */
    public void loadLevel(int level, Activity activity) {
        // Reset per-level state before applying the level's settings
        timeLimit = 3 * 60 * 1000;
        // Cleared so a completion state from the previously loaded level does not carry into this
        // one.
        levelDone = false;
        // Zero is the value level 0 keeps, because its case never assigns layerCount. Every other
        // case overwrites it before sizing its arrays.
        layerCount = 0;
        // A fresh array, so a level without a matching case leaves all four entries at 0. Every
        // case from 0 to 47 writes all four entries.
        tileIds = new int[4];
        // This lookup runs before the switch. An out-of-range level therefore throws here, after
        // timeLimit, levelDone, layerCount and tileIds have been reset but before hasTimer and
        // bonusEnabled have been.
        rowLayout = levels[level][3];
        // Both mode flags default to off, and each case turns on at most one of them.
        hasTimer = false;
        bonusEnabled = false;
        // Cases 0 to 47 each break after writing their values. There is no default branch, so any
        // other level that got past the table lookup keeps only the reset values.
        switch (level) {
            // The only case with no layers. It does not assign limits, lowerBounds, upperBounds or
            // intervals, so they keep a previous level's arrays (or null on the very first call)
            // while layerCount stays 0.
            case 0:
                // Fourteen entries, the largest slot table written here. Only indexes 1 to 3 are
                // filled, each with its own index (for example slots[2] == 2); the rest stay null.
                slots = new Integer[14];
                slots[3] = 3;
                slots[2] = 2;
                slots[1] = 1;

                // The first set of ids, shared by levels 0 to 3. Entry 2 is 0 here, as it is in
                // every set outside levels 24 to 35.
                tileIds[0] = 43;
                tileIds[1] = 42;
                tileIds[2] = 0;
                tileIds[3] = 44;

                break;
            // The first level with layers: exactly one. Each per-layer array is allocated with
            // layerCount entries immediately after layerCount is set, so every array's length
            // equals 1.
            case 1:
                layerCount = 1;
                // The order matters here. If layerCount were still 0 from the reset, these would
                // be empty arrays and the index-0 writes below would throw
                // ArrayIndexOutOfBoundsException.
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                // Layer 0's range of 15000 to 25000 with an interval of 15000. These exact numbers
                // recur in most later cases.
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                // Shrinks the table to 11 entries but keeps level 0's pattern of indexes 1 to 3
                // holding their own index.
                slots = new Integer[11];
                slots[3] = 3;
                slots[2] = 2;
                slots[1] = 1;

                tileIds[0] = 43;
                tileIds[1] = 42;
                tileIds[2] = 0;
                tileIds[3] = 44;

                break;
            // Matches level 1 except that slots also fills index 4, with the value 4.
            case 2:
                layerCount = 1;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 3;
                slots[2] = 2;
                slots[1] = 1;

                tileIds[0] = 43;
                tileIds[1] = 42;
                tileIds[2] = 0;
                tileIds[3] = 44;

                break;
            // Writes exactly the same values as level 2, so any difference between the two levels
            // comes only from rowLayout.
            case 3:
                layerCount = 1;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 3;
                slots[2] = 2;
                slots[1] = 1;

                tileIds[0] = 43;
                tileIds[1] = 42;
                tileIds[2] = 0;
                tileIds[3] = 44;

                break;
            // The first timed level and the first with two layers. Layer 1 gets limit 0, a range
            // of 20000 to 30000 and an interval of 10000.
            case 4:
                // Turning this flag on leaves timeLimit at the 180000 set by the reset.
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                // From here on, slot values stop matching their indexes: index 1 holds 2, index 2
                // holds 3, index 3 holds 5 and index 4 holds 4.
                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 5;
                slots[2] = 3;
                slots[1] = 2;

                // The second set of ids, used by levels 4 to 7.
                tileIds[0] = 46;
                tileIds[1] = 45;
                tileIds[2] = 0;
                tileIds[3] = 47;

                break;
            // Writes the same values as level 4 to every field this method sets.
            case 5:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 5;
                slots[2] = 3;
                slots[1] = 2;

                tileIds[0] = 46;
                tileIds[1] = 45;
                tileIds[2] = 0;
                tileIds[3] = 47;

                break;
            // The first bonus level. Layer 1 gets limit 8 instead of 0, and slots index 4 is left
            // null, unlike in levels 4 and 5.
            case 6:
                // This level does not write bonusLow or bonusHigh, so they keep whatever an
                // earlier load stored, or 0.
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[3] = 5;
                slots[2] = 3;
                slots[1] = 2;

                tileIds[0] = 46;
                tileIds[1] = 45;
                tileIds[2] = 0;
                tileIds[3] = 47;

                break;
            // Adds index 7 (value 6) to the slot table and is the first case to write a bonus
            // range, 10000 to 20000.
            case 7:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 5;
                slots[2] = 3;
                slots[1] = 2;
                // This entry lies beyond the contiguous run, so indexes 5 and 6 stay null between
                // filled slots.
                slots[7] = 6;
                bonusLow = 10 * 1000;
                bonusHigh = 20 * 1000;

                tileIds[0] = 46;
                tileIds[1] = 45;
                tileIds[2] = 0;
                tileIds[3] = 47;

                break;
            // Starts the id set 49, 48, 0, 50 for levels 8 to 11. The slot values shift upward to
            // 3, 5 and 7 at indexes 1 to 3, and index 4 is left null.
            case 8:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[7] = 6;
                slots[3] = 7;
                slots[2] = 5;
                slots[1] = 3;
                // The same bonus range as level 7, written again here because every load may have
                // been preceded by a level that changed or never set these fields.
                bonusLow = 10 * 1000;
                bonusHigh = 20 * 1000;

                tileIds[0] = 49;
                tileIds[1] = 48;
                tileIds[2] = 0;
                tileIds[3] = 50;

                break;
            // Timed again, with limits[1] set to 0. Its slot table fills indexes 1 to 5 and 7, the
            // most entries of any case.
            case 9:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[4] = 4;
                slots[3] = 7;
                slots[2] = 5;
                slots[1] = 3;
                slots[5] = 8;
                slots[7] = 6;

                tileIds[0] = 49;
                tileIds[1] = 48;
                tileIds[2] = 0;
                tileIds[3] = 50;

                break;
            // The same slot values as level 9, but in a 13-entry array, so indexes 8 to 12 are
            // null. This case does not write a bonus range.
            case 10:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[13];
                slots[4] = 4;
                slots[3] = 7;
                slots[2] = 5;
                slots[1] = 3;
                slots[5] = 8;
                slots[7] = 6;

                tileIds[0] = 49;
                tileIds[1] = 48;
                tileIds[2] = 0;
                tileIds[3] = 50;

                break;
            // Drops index 4 from level 10's slot set and goes back to 11 entries. Its bonus range
            // of 8000 to 16000 is the narrowest written by any case.
            case 11:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;

                slots = new Integer[11];
                slots[7] = 6;
                slots[3] = 7;
                slots[2] = 5;
                slots[1] = 3;
                slots[5] = 8;
                bonusLow = 8 * 1000;
                bonusHigh = 16 * 1000;

                tileIds[0] = 49;
                tileIds[1] = 48;
                tileIds[2] = 0;
                tileIds[3] = 50;

                break;
            // From this case through level 47, no case assigns slots, so the array from the last
            // load that set one stays in place.
            case 12:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                // Layer 1's interval rises to 20000 here, the first case to use that value.
                intervals[1] = 20 * 1000;


                tileIds[0] = 52;
                tileIds[1] = 51;
                tileIds[2] = 0;
                tileIds[3] = 53;

                break;
            // The first two-layer level with neither flag set. This combination is shared
            // unchanged by levels 13, 15, 19, 21, 25, 30, 34, 37, 43 and 46.
            case 13:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                // Layer 0's interval drops to 10000, while its range stays 15000 to 25000.
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                // Layer 1 gets limit 11 and interval 15000, which differs from both the timed and
                // the bonus settings.
                intervals[1] = 15 * 1000;


                tileIds[0] = 52;
                tileIds[1] = 51;
                tileIds[2] = 0;
                tileIds[3] = 53;

                break;
            // A bonus level like level 6, with limit 8. It is the last case in which layer 1's
            // interval is 10000.
            case 14:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 10 * 1000;


                tileIds[0] = 52;
                tileIds[1] = 51;
                tileIds[2] = 0;
                tileIds[3] = 53;

                break;
            // Writes the same values as level 13 to every field.
            case 15:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 52;
                tileIds[1] = 51;
                tileIds[2] = 0;
                tileIds[3] = 53;

                break;
            // Starts the id set 55, 54, 0, 56 for levels 16 to 19. Layer 1's interval of 20000 is
            // kept by every later bonus or timed case except level 18.
            case 16:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 55;
                tileIds[1] = 54;
                tileIds[2] = 0;
                tileIds[3] = 56;

                break;
            // Timed, with limits[1] set to 0 and both interval values matching level 16.
            case 17:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 55;
                tileIds[1] = 54;
                tileIds[2] = 0;
                tileIds[3] = 56;

                break;
            // The only bonus level whose intervals follow the no-flag pattern (10000 for layer 0,
            // 15000 for layer 1) while keeping limit 8.
            case 18:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;

                tileIds[0] = 55;
                tileIds[1] = 54;
                tileIds[2] = 0;
                tileIds[3] = 56;

                break;
            // The no-flag layout again; this case closes the id set 55, 54, 0, 56.
            case 19:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 55;
                tileIds[1] = 54;
                tileIds[2] = 0;
                tileIds[3] = 56;

                break;
            // Starts the id set 58, 57, 0, 59 for levels 20 to 23, with the usual bonus numbers.
            case 20:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 58;
                tileIds[1] = 57;
                tileIds[2] = 0;
                tileIds[3] = 59;

                break;
            // The no-flag layout, with layer intervals of 10000 and 15000 and limit 11.
            case 21:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 58;
                tileIds[1] = 57;
                tileIds[2] = 0;
                tileIds[3] = 59;

                break;
            // Timed, with limits[1] set to 0.
            case 22:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 58;
                tileIds[1] = 57;
                tileIds[2] = 0;
                tileIds[3] = 59;

                break;
            // A bonus level; it ends the set of ids 58, 57, 0, 59.
            case 23:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 58;
                tileIds[1] = 57;
                tileIds[2] = 0;
                tileIds[3] = 59;

                break;
            // A timed level and the first of levels 24 to 35, where tileIds[2] is nonzero.
            case 24:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                // Four consecutive ids, 30 to 33, placed with the lowest at index 1 and the
                // highest at index 2.
                tileIds[0] = 31;
                tileIds[1] = 30;
                tileIds[2] = 33;
                tileIds[3] = 32;

                break;
            // The no-flag layout, using the same four-id set as level 24.
            case 25:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 31;
                tileIds[1] = 30;
                tileIds[2] = 33;
                tileIds[3] = 32;

                break;
            // Levels 26 and 27 write identical values.
            case 26:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 31;
                tileIds[1] = 30;
                tileIds[2] = 33;
                tileIds[3] = 32;

                break;
            // A bonus level identical to level 26.
            case 27:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 31;
                tileIds[1] = 30;
                tileIds[2] = 33;
                tileIds[3] = 32;

                break;
            // Timed, and the start of a second four-id set, 34 to 37, in the same arrangement:
            // index 0 holds 35, index 1 holds 34, index 2 holds 37 and index 3 holds 36.
            case 28:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                // Each id here is four more than the value at the same index in levels 24 to 27.
                tileIds[0] = 35;
                tileIds[1] = 34;
                tileIds[2] = 37;
                tileIds[3] = 36;

                break;
            // A bonus level with limit 8 and interval 20000 for layer 1.
            case 29:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 35;
                tileIds[1] = 34;
                tileIds[2] = 37;
                tileIds[3] = 36;

                break;
            // The no-flag layout within the 34 to 37 set.
            case 30:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 35;
                tileIds[1] = 34;
                tileIds[2] = 37;
                tileIds[3] = 36;

                break;
            // A bonus level; the last to use ids 34 to 37.
            case 31:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 35;
                tileIds[1] = 34;
                tileIds[2] = 37;
                tileIds[3] = 36;

                break;
            // A bonus level that starts the third four-id set, 38 to 41, used by levels 32 to 35.
            case 32:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 39;
                tileIds[1] = 38;
                tileIds[2] = 41;
                tileIds[3] = 40;

                break;
            // Timed, with limits[1] set to 0.
            case 33:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 39;
                tileIds[1] = 38;
                tileIds[2] = 41;
                tileIds[3] = 40;

                break;
            // The no-flag layout within the 38 to 41 set.
            case 34:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 39;
                tileIds[1] = 38;
                tileIds[2] = 41;
                tileIds[3] = 40;

                break;
            // A bonus level and the last level with a nonzero tileIds[2].
            case 35:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 39;
                tileIds[1] = 38;
                tileIds[2] = 41;
                tileIds[3] = 40;

                break;
            // Timed, and back to three ids plus a 0, now 22, 21, 0, 23. These values are lower
            // than those of earlier sets, so ids do not rise with the level number.
            case 36:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 22;
                tileIds[1] = 21;
                tileIds[2] = 0;
                tileIds[3] = 23;

                break;
            // The no-flag layout, with limit 11 for layer 1.
            case 37:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 22;
                tileIds[1] = 21;
                tileIds[2] = 0;
                tileIds[3] = 23;

                break;
            // Levels 38 and 39 write identical bonus values.
            case 38:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 22;
                tileIds[1] = 21;
                tileIds[2] = 0;
                tileIds[3] = 23;

                break;
            // A bonus level that repeats level 38 exactly.
            case 39:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 22;
                tileIds[1] = 21;
                tileIds[2] = 0;
                tileIds[3] = 23;

                break;
            // Timed, and starts the id set 25, 24, 0, 26 for levels 40 to 43.
            case 40:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 25;
                tileIds[1] = 24;
                tileIds[2] = 0;
                tileIds[3] = 26;

                break;
            // Levels 41 and 42 are identical bonus levels.
            case 41:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 25;
                tileIds[1] = 24;
                tileIds[2] = 0;
                tileIds[3] = 26;

                break;
            // A bonus level with the same values as level 41.
            case 42:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 25;
                tileIds[1] = 24;
                tileIds[2] = 0;
                tileIds[3] = 26;

                break;
            // The no-flag layout; it closes the id set 25, 24, 0, 26.
            case 43:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 25;
                tileIds[1] = 24;
                tileIds[2] = 0;
                tileIds[3] = 26;

                break;
            // A bonus level that starts the final id set, 28, 27, 0, 29, used by levels 44 to 47.
            case 44:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 28;
                tileIds[1] = 27;
                tileIds[2] = 0;
                tileIds[3] = 29;

                break;
            // The last timed level; like every timed case, it sets limits[1] to 0.
            case 45:
                hasTimer = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 0;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 28;
                tileIds[1] = 27;
                tileIds[2] = 0;
                tileIds[3] = 29;

                break;
            // The last no-flag level, with intervals of 10000 and 15000 and limit 11.
            case 46:

                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 10 * 1000;

                limits[1] = 11;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 15 * 1000;


                tileIds[0] = 28;
                tileIds[1] = 27;
                tileIds[2] = 0;
                tileIds[3] = 29;

                break;
            // The highest level handled. A larger number that still has an entry in levels gets
            // only the reset values, because there is no default branch.
            case 47:
                bonusEnabled = true;
                layerCount = 2;
                limits = new int[layerCount];
                lowerBounds = new float[layerCount];
                upperBounds = new float[layerCount];
                intervals = new float[layerCount];

                limits[0] = 50;
                lowerBounds[0] = 15 * 1000;
                upperBounds[0] = 25 * 1000;
                intervals[0] = 15 * 1000;

                limits[1] = 8;
                lowerBounds[1] = 20 * 1000;
                upperBounds[1] = 30 * 1000;
                intervals[1] = 20 * 1000;


                tileIds[0] = 28;
                tileIds[1] = 27;
                tileIds[2] = 0;
                tileIds[3] = 29;

                // Ends the last case; slots, the bonus range and the per-layer arrays written here
                // stay in effect until the next call replaces them.
                break;

        }
    }
}
