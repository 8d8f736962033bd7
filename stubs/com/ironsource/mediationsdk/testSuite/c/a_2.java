// Stand-in for an internal type of ironSource's mediation SDK (com.ironsource.mediationsdk.testSuite.c.a_2); only the members the first commit's files name.
package com.ironsource.mediationsdk.testSuite.c;

public class a_2 {
}
