// Stand-in for the Kotlin runtime's function type of arity 6 (kotlin.jvm.functions.Function6), as the first commit's files name it.
package functions;

public interface Arity6Function {
}
