package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;

import app.animals.AnimalGameKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The tallies behind the result: -1 is an unanswered question. */
public class AnimalRulesTest {

    /**
     * Arrays.asList gives a fixed-size list, so the answers are copied into a resizable ArrayList.
     * Answer i belongs to question i+1, eight questions in all.
     */
    private static String resolve(Integer... answers) {
        return AnimalGameKt.resolveAnimal(new ArrayList<>(Arrays.asList(answers)));
    }

    /**
     * Equal tallies go by the fixed animal order, but a higher tally wins wherever its animal sits
     * in that order.
     */
    @Test
    public void threePointsWinInTheOrderWolfDolphinOwlCrowSpiderLion() {
        // wolf 3 (q1, q4, q5) and dolphin 3 (q2, q3, q7)
        assertEquals("wolf", resolve(5, 1, 2, 1, 1, -1, 2, -1));
        // dolphin 3 (q1, q2, q7) and owl 3 (q3, q4, q5)
        assertEquals("dolphin", resolve(3, 1, 0, 0, 0, -1, 2, -1));
        // lion 3 (q1, q2, q3) beats dolphin 2 (q4, q5), although dolphin comes first
        assertEquals("lion", resolve(1, 3, 4, 2, 2, -1, -1, -1));
    }

    @Test
    public void twoPointsWinInTheSameOrder() {
        // wolf 2 (q1, q3) and owl 2 (q4, q5)
        assertEquals("wolf", resolve(5, -1, 1, 0, 0, -1, -1, -1));
        // wolf 1 (q1) and owl 2 (q4, q5)
        assertEquals("owl", resolve(5, -1, -1, 0, 0, -1, -1, -1));
        // crow 2 (q1, q2) and spider 2 (q3, q6)
        assertEquals("crow", resolve(0, 0, 3, -1, -1, 0, -1, -1));
        // wolf 2 (q1, q6's choice 1) and owl 2 (q4, q5)
        assertEquals("wolf", resolve(5, -1, -1, 0, 0, 1, -1, -1));
    }

    @Test
    public void theLastQuestionAndTheSeventhsLionCountDouble() {
        // With only q8 answered, its doubled point reaches two on its own.
        assertEquals("spider", resolve(-1, -1, -1, -1, -1, -1, -1, 3));
        // Choice 4 on q7 counts double for lion alone.
        assertEquals("lion", resolve(-1, -1, -1, -1, -1, -1, 4, -1));
        // the same choices on other questions give one point
        assertEquals("wolf", resolve(-1, -1, -1, -1, 4, -1, -1, -1));
    }

    /**
     * Six animals at one point each, none reaching two, so wolf is the fallback result.
     */
    @Test
    public void wolfWhenNoAnimalReachesTwo() {
        // crow, dolphin, spider, lion, owl and wolf one point each
        assertEquals("wolf", resolve(0, 1, 3, 4, 0, 1, -1, -1));
    }
}
