// Stands in for kotlin.jvm.internal.PropertyReference1Impl under its shortened name h0.o.c.j.
package h0.o.c;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Reference to a delegated property, as kept in the property metadata arrays.
 */
public class j extends PropertyReference1Impl implements h0.q.e {

    public j(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
