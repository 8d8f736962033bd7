// Stand-in for an internal type of kotlinx.coroutines (kotlinx.coroutines.p_2); only the members the first commit's files name.
package kotlinx.coroutines;

public class p_2 {
    public static final p_2 b_4 = new p_2();
}
