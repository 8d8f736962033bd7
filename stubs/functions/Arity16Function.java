// Stand-in for the Kotlin runtime's function type of arity 16 (kotlin.jvm.functions.Function16), as the first commit's files name it.
package functions;

public interface Arity16Function {
}
