/*
 * Tracks result requests by string key and routes each incoming result either to the callback
 * registered for that key or into storage until one is registered. c gives a key a request code
 * unique within the code-to-key map, stores the callback with its contract, and at once hands over
 * any result already held for the key. a maps a request code back to its key and either delivers
 * the parsed result or keeps the raw ActivityResult in a Bundle. How requests are started is left
 * to subclasses through b.
 */
package room.cursor;

import B2.x0_2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import k1.M1_2;

public abstract class g_2 {
    /**
     * Request code to key; c only adds codes not already present, so each code names one key.
     */
    public final LinkedHashMap a ;
    /**
     * Key to request code, the reverse of a.
     */
    public final LinkedHashMap b ;
    public final LinkedHashMap c ;
    /**
     * Keys whose results a passes straight to the callback instead of storing them.
     */
    public final ArrayList d_3 ;
    /**
     * Key to the d_2 holding that key's callback and contract.
     */
    public final transient LinkedHashMap e ;
    /**
     * Key to values waiting for a callback; c passes them on without going through the contract.
     */
    public final LinkedHashMap f;
    /**
     * Key to raw ActivityResult kept until c registers a callback for that key.
     */
    public final Bundle g;

    public g_2() {
        this.a = new LinkedHashMap() ;
        this.b = new LinkedHashMap() ;
        this.c = new LinkedHashMap() ;
        this.d_3 = new ArrayList() ;
        this.e = new LinkedHashMap();
        this.f = new LinkedHashMap();
        this.g = new Bundle();
    }

    public final boolean a(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.a.get(requestCode);
        // An unknown request code is not handled here, so the caller gets false.
        if (key == null) {
            return false;
        }
        d_2 registeredCallback = (d_2) this.e.get(key);
        if ((registeredCallback != null ? registeredCallback.a : null) != null) {
            ArrayList arrayList = this.d_3;
            if (arrayList.contains(key)) {
                // Delivers only when a callback exists and the key is listed in d_3; the key is
                // then dropped from d_3, so a second result for it is stored instead.
                registeredCallback.a.a(registeredCallback.contract.s(intent, resultCode));
                arrayList.remove(key);
                return true;
            }
        }
        this.f.remove(key);
        // Otherwise the result waits in the Bundle and any older entry in f for this key is
        // discarded.
        this.g.putParcelable(key, new ActivityResult(intent, resultCode) );
        return true;
    }

    public abstract void b(int requestCode, c1.g_2 contract, Object input);

    public final f_2 c(String key, c1.g_2 contract, c_2 callback) {
        M1_2.k(key, "key");
        M1_2.k(contract, "contract");
        LinkedHashMap linkedHashMap = this.b;
        Object obj = linkedHashMap.get(key);

        if (obj == null) {
            // Takes the first generated request code that is not yet in use.
            e_2 codeSupplier = e_2.a;
            // The codes are pulled one by one and the first not already in a is taken; if the
            // sequence ends first, NoSuchElementException is thrown.
            z3.g_2 codes = new z3.f_2(codeSupplier, new x0_2(1, codeSupplier));
            Iterator iterator = (!(codes instanceof z3.a_2) ? new z3.a_2(codes) : codes).iterator();
            Number number;
            int intValue;
            Map linkedHashMap2;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                }
                number = (Number) iterator.next();
                intValue = number.intValue();
                linkedHashMap2 = this.a;
            } while (linkedHashMap2.containsKey(intValue));
            int generateCode = number.intValue();
            linkedHashMap2.put(generateCode, key);
            linkedHashMap.put(key, generateCode);
        }
        LinkedHashMap linkedHashMap3 = this.e;
        // A new registration replaces any earlier callback for the same key.
        linkedHashMap3.put(key, new d_2(callback, contract));
        LinkedHashMap linkedHashMap4 = this.f;
        if (linkedHashMap4.containsKey(key)) {
            Object obj2 = linkedHashMap4.get(key);
            linkedHashMap4.remove(key);
            callback.a(obj2);
        }
        Object pending;
        // From API 34 the typed lookup is used; older versions read the entry untyped and drop it
        // if it is not an ActivityResult.
        if(Build.VERSION.SDK_INT >= 34){
            pending = v.b_2.a(this.g, key, ActivityResult.class);
        }
        else{
            pending = this.g.getParcelable(key);
            if(!ActivityResult.class.isInstance(pending)){
                pending = null;
            }
        }
        ActivityResult result = (ActivityResult) pending;
        if (result != null) {
            // The stored result is removed before delivery, so it reaches a callback only once.
            this.g.remove(key);
            callback.a(contract.s(result.data, result.resultCode));
        }
        return new f_2(this, key, contract);
    }

}
