/*
 * Wraps composable bodies from ComposableBodies, ComposableContentBodies and a few label classes
 * in ComposableLambda objects, one public static final field each. The class is abstract and
 * declares only static fields, so it is used only through those fields. All 35 are created
 * together, in field order, the first time any field is read, and they stay the same objects
 * afterwards. Screens reference contentNN directly, so the field name is the only link between a
 * call site and its body.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static holder for composable bodies used by screens in this package. Each field is built once,
 * when the class initialises, and every call site gets the same instance, so recomposition never
 * allocates a new lambda for these bodies.
 */
public abstract class TransactionScreenLambdas {
    /**
     * The integer is the group key Compose records for this lambda. false creates it untracked, so
     * no caller is invalidated through it. That holds only while the body assigned here is never
     * replaced.
     */
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(88049099, false, ComposableBodies.set1Content01);
    /**
     * Field names carry only a running number. Which screen uses which entry is decided at the
     * call sites, so renumbering means updating every reference.
     */
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(1206452284, false, ComposableBodies.set1Content02);
    /**
     * Wherever an entry reads a set1ContentNN field, in either ComposableBodies or
     * ComposableContentBodies, NN equals this field's own number. That match lets a body and its
     * field be paired by number.
     */
    public static final ComposableLambda content03 = ComposableLambdaKt.composableLambdaInstance(-1164665811, false, ComposableBodies.set1Content03);
    /**
     * Reading a ComposableBodies field here forces that class to initialise first, and
     * ComposableContentBodies does the same below. Neither class may read this class's fields
     * during its own static setup, or it would see null for entries not yet assigned.
     */
    public static final ComposableLambda content04 = ComposableLambdaKt.composableLambdaInstance(-969945602, false, ComposableBodies.set1Content04);
    /**
     * ComposableBodies has already initialised through content01 by this point, so this read and
     * the later ComposableBodies reads only fetch stored values.
     */
    public static final ComposableLambda content05 = ComposableLambdaKt.composableLambdaInstance(-268009080, false, ComposableBodies.set1Content05);
    public static final ComposableLambda content06 = ComposableLambdaKt.composableLambdaInstance(-1839625109, false, ComposableBodies.set1Content06);
    public static final ComposableLambda content07 = ComposableLambdaKt.composableLambdaInstance(827828422, false, ComposableBodies.set1Content07);
    public static final ComposableLambda content08 = ComposableLambdaKt.composableLambdaInstance(124419389, false, ComposableBodies.set1Content08);
    public static final ComposableLambda content09 = ComposableLambdaKt.composableLambdaInstance(2044993903, false, ComposableBodies.set1Content09);
    public static final ComposableLambda content10 = ComposableLambdaKt.composableLambdaInstance(-1593289388, false, ComposableBodies.set1Content10);
    /**
     * This body comes from an accessor on PaymentReceivedRowLambda's companion rather than a
     * holder field. The accessor runs once, during this class's initialisation, and its result is
     * kept from then on.
     */
    public static final ComposableLambda content11 = ComposableLambdaKt.composableLambdaInstance(-562829537, false, PaymentReceivedRowLambda.Companion.getInstance());
    /**
     * DoneButtonLabel's body is obtained the same way, through its companion's getInstance.
     */
    public static final ComposableLambda content12 = ComposableLambdaKt.composableLambdaInstance(-1940347739, false, DoneButtonLabel.Companion.getInstance());
    /**
     * ComposableContentBodies is first read here. From this entry on, bodies come from it and from
     * ComposableBodies in no fixed pattern, so the holder must be checked for each entry.
     */
    public static final ComposableLambda content13 = ComposableLambdaKt.composableLambdaInstance(-359276282, false, ComposableContentBodies.set1Content13);
    public static final ComposableLambda content14 = ComposableLambdaKt.composableLambdaInstance(324684424, false, ComposableContentBodies.set1Content14);
    public static final ComposableLambda content15 = ComposableLambdaKt.composableLambdaInstance(1671963632, false, ComposableBodies.set1Content15);
    public static final ComposableLambda content16 = ComposableLambdaKt.composableLambdaInstance(345041859, false, ComposableBodies.set1Content16);
    public static final ComposableLambda content17 = ComposableLambdaKt.composableLambdaInstance(-1604404180, false, ComposableBodies.set1Content17);
    /**
     * CancelButtonLabel is the third body taken from a companion accessor.
     */
    public static final ComposableLambda content18 = ComposableLambdaKt.composableLambdaInstance(-1194447185, false, CancelButtonLabel.Companion.getInstance());
    public static final ComposableLambda content19 = ComposableLambdaKt.composableLambdaInstance(-783836819, false, ComposableBodies.set1Content19);
    /**
     * This accessor is reached through DeleteConfirmTextComposable.INSTANCE, a singleton object,
     * rather than through a Companion.
     */
    public static final ComposableLambda content20 = ComposableLambdaKt.composableLambdaInstance(530507720, false, DeleteConfirmTextComposable.INSTANCE.getInstance());
    public static final ComposableLambda content21 = ComposableLambdaKt.composableLambdaInstance(-1237533499, false, ComposableContentBodies.set1Content21);
    public static final ComposableLambda content22 = ComposableLambdaKt.composableLambdaInstance(-1061205242, false, ComposableContentBodies.set1Content22);
    public static final ComposableLambda content23 = ComposableLambdaKt.composableLambdaInstance(1528806894, false, ComposableContentBodies.set1Content23);
    public static final ComposableLambda content24 = ComposableLambdaKt.composableLambdaInstance(-818429969, false, ComposableContentBodies.set1Content24);
    public static final ComposableLambda content25 = ComposableLambdaKt.composableLambdaInstance(-647109427, false, ComposableContentBodies.set1Content25);
    public static final ComposableLambda content26 = ComposableLambdaKt.composableLambdaInstance(1300621006, false, ComposableContentBodies.set1Content26);
    /**
     * SaveButtonLabel uses the same INSTANCE-then-getInstance route as
     * DeleteConfirmTextComposable.
     */
    public static final ComposableLambda content27 = ComposableLambdaKt.composableLambdaInstance(2042400431, false, SaveButtonLabel.INSTANCE.getInstance());
    public static final ComposableLambda content28 = ComposableLambdaKt.composableLambdaInstance(743193346, false, ComposableBodies.set1Content28);
    public static final ComposableLambda content29 = ComposableLambdaKt.composableLambdaInstance(-2111136807, false, ComposableContentBodies.set1Content29);
    public static final ComposableLambda content30 = ComposableLambdaKt.composableLambdaInstance(1625846426, false, ComposableContentBodies.set1Content30);
    public static final ComposableLambda content31 = ComposableLambdaKt.composableLambdaInstance(-1041797475, false, ComposableBodies.set1Content31);
    public static final ComposableLambda content32 = ComposableLambdaKt.composableLambdaInstance(-1777952382, false, ComposableContentBodies.set1Content32);
    public static final ComposableLambda content33 = ComposableLambdaKt.composableLambdaInstance(-1129724925, false, ComposableContentBodies.set1Content33);
    public static final ComposableLambda content34 = ComposableLambdaKt.composableLambdaInstance(-1050414397, false, ComposableBodies.set1Content34);
    /**
     * Counting this last entry, ComposableBodies supplies 18 of the 35 bodies,
     * ComposableContentBodies supplies 12, and label classes supply the other 5.
     */
    public static final ComposableLambda content35 = ComposableLambdaKt.composableLambdaInstance(797229206, false, ComposableBodies.set1Content35);
}
