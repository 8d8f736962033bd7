/*
 * Casts an object to a function of a given arity. It returns the object unchanged when it is a
 * kotlin.a_2 whose arity matches, and returns null when the object is null. The arity comes from
 * getArity for an m_2, otherwise from the first ArityNFunction interface, from 0 through 22, that
 * the object implements. Any other non-null object ends in a ClassCastException, whose stack trace
 * is passed to MaskResources.sanitizeStackTrace with this class's name before it is thrown.
 */
package kotlin.jvm.internal;

import functions.Arity5Function;
import functions.Arity6Function;
import functions.Arity7Function;
import functions.Arity8Function;
import functions.Arity9Function;

import util.MaskResources;

public class q_2 {
    /**
     * The arity check runs only for kotlin.a_2 instances; anything else skips straight to the null
     * test and then the exception.
     */
    public static Object a(Object obj, int arity) {
        if (obj != null && (obj instanceof kotlin.a_2)) {
            // Resolves how many parameters the function object takes
            int actualArity = -1;
            // An m_2 reports its own arity, and that value wins over any ArityN interface the
            // object also implements.
            if (obj instanceof m_2) {
                actualArity = ((m_2) obj).getArity();
            } else {
                // The chain tests from 0 upward and stops at the first match, so an object
                // implementing several of these interfaces gets the lowest arity.
                if (obj instanceof functions.Arity0Function) {
                    actualArity = 0;
                } else if (obj instanceof functions.Arity1Function) {
                    actualArity = 1;
                } else if (obj instanceof functions.Arity2Function) {
                    actualArity = 2;
                } else if (obj instanceof functions.Arity3Function) {
                    actualArity = 3;
                } else if (obj instanceof functions.Arity4Function) {
                    actualArity = 4;
                } else if (obj instanceof Arity5Function) {
                    actualArity = 5;
                } else if (obj instanceof Arity6Function) {
                    actualArity = 6;
                } else if (obj instanceof Arity7Function) {
                    actualArity = 7;
                } else if (obj instanceof Arity8Function) {
                    actualArity = 8;
                } else if (obj instanceof Arity9Function) {
                    actualArity = 9;
                } else if (obj instanceof functions.Arity10Function) {
                    actualArity = 10;
                } else if (obj instanceof functions.Arity11Function) {
                    actualArity = 11;
                } else if (obj instanceof functions.Arity12Function) {
                    actualArity = 12;
                } else if (obj instanceof functions.Arity13Function) {
                    actualArity = 13;
                } else if (obj instanceof functions.Arity14Function) {
                    actualArity = 14;
                } else if (obj instanceof functions.Arity15Function) {
                    actualArity = 15;
                } else if (obj instanceof functions.Arity16Function) {
                    actualArity = 16;
                } else if (obj instanceof functions.Arity17Function) {
                    actualArity = 17;
                } else if (obj instanceof functions.Arity18Function) {
                    actualArity = 18;
                } else if (obj instanceof functions.Arity19Function) {
                    actualArity = 19;
                } else if (obj instanceof functions.Arity20Function) {
                    actualArity = 20;
                } else if (obj instanceof functions.Arity21Function) {
                    actualArity = 21;
                } else if (obj instanceof functions.Arity22Function) {
                    actualArity = 22;
                }
            }
            // If no interface matched, actualArity stays -1 and a mismatch falls through; for
            // example, an Arity2Function asked for arity 3 reaches the throw.
            if (actualArity == arity) {
                return obj;
            }
        }
        // Null has to be let through here because it is not a kotlin.a_2 and would otherwise reach
        // the exception below.
        if (obj == null) {
            return null;
        }
        String functionName = android.support.v4.media.a_2.h("kotlin.jvm.functions.Function", arity);
        String message = android.support.v4.media.a_2.k(obj.getClass().getName(), " cannot be cast to ", functionName);
        ClassCastException classCastException = new ClassCastException(message);
        MaskResources.sanitizeStackTrace(classCastException, q_2.class.getName());
        throw classCastException;
    }
}
