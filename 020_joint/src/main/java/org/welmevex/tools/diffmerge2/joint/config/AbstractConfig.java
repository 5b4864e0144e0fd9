/*
 * Gives each config a random string ID, fixed when the instance is created and returned by
 * getConfigID.
 */
package org.welmevex.tools.diffmerge2.joint.config;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.util.Random;

public abstract class AbstractConfig implements Config{

	private final String id = generateID();

    public static String generateID(){
        Random rand = new Random();

        HashFunction hf = Hashing.goodFastHash(5);
        Hasher hasher = hf.newHasher();
        // A random int is hashed and then printed as a signed decimal, so an ID can be negative
        // and two configs may get the same one.
        HashCode hash = hasher.putInt(rand.nextInt()).hash();

        return Integer.toString(hash.asInt());
    }


    @Override
	public String getConfigID() {
		return id;
	}
}
