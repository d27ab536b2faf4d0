package room.cursor;

import k1.M1_2;

// Pairs a result callback with the contract that parses results for it.
public final class d_2 {
    public final c_2 a;
    public final c1.g_2 contract ;

    /**
     * The callback is stored without checks and may be null. g_2.a tests for that case.
     */
    public d_2(c_2 callback, c1.g_2 contract) {
        M1_2.k(contract, "contract");
        this.a = callback;
        this.contract = contract;
    }
}
