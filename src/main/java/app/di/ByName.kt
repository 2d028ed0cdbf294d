package app.di

/**
 * Builds an object the graph binds whose class is not in the build yet (left-out.txt lists it):
 * its one public constructor is called with the given dependencies once the class is there. Until
 * then the binding fails only when asked for, with the ClassNotFoundException naming the class.
 */
fun constructByName(className: String, vararg dependencies: Any?): Any =
    Class.forName(className).constructors.single().newInstance(*dependencies)
