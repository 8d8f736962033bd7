// Stand-in for an internal type of ironSource's mediation SDK (com.ironsource.mediationsdk.testSuite.e.b_2); only the members the first commit's files name.
package com.ironsource.mediationsdk.testSuite.e;

/** The test suite's outlined step; the test suite never opens here. */
public class b_2 {
    public static void c(com.ironsource.mediationsdk.testSuite.c.a_2 target) {
    }
}
