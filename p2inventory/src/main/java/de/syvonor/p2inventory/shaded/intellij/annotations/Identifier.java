/*
 * Marks strings that must be a Java identifier: an identifier-start character followed by
 * identifier-part characters.
 */
package de.syvonor.p2inventory.shaded.intellij.annotations;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface Identifier {
}
