package org.welmevex.tools.modelbusexplorer.properties.cache;

import com.google.common.base.Optional;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Logger;

import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;

/**
 * This cache was created to cache all calculated properties for a extern
 * element. (Creating or calculating a element is handled from the
 * implementation of the service provider)
 * <p>
 * The cache is implemented as a simple {@link HashBiMap} projection with a
 * {@link ReentrantReadWriteLock} to ensure it is also thread safe.
 * <p>
 * 
 * You should take into account that the concrete implementation of the
 * {@link PropertyElement} should implement the hashCode and equation methods. If
 * you forget to implement this methods you cannot just update your cached
 * values, cause they are overwritten by (default) reference implementation.
 * 
 */
public class PropertiesCache {

	/**
	 * Failures inside the locked sections are logged as warnings and swallowed, so callers see no
	 * exception.
	 */
	private static final Logger log = Logger.getLogger(PropertiesCache.class.getName());

	/**
	 * Static, so one cache is shared by the whole process. As a BiMap, values must be unique too:
	 * putting an element already mapped under another key fails, which add only logs.
	 */
	private static final BiMap<Object, PropertyElement> propertyElementCache = HashBiMap.create();

	/**
	 * Every access below takes the write lock, including the reads, so all cache operations run
	 * one at a time.
	 */
	private final static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	
	/**
	 * Adds a new element with a value as key to the cash 
	 */
	public static void add(Object key, PropertyElement element) {
		// For a key already present, put replaces its element. Re-adding the same key and element
		// changes nothing.
		lock.writeLock().lock();
		try {
			// Plain put rejects a value already bound to a different key; the exception is caught
			// below and the entry is left unchanged.
			propertyElementCache.put(key, element);
		} catch (Exception e) {
			// Only the message is logged; the exception type and stack trace are lost, and the
			// message may be null.
			log.warning(e.getMessage());
		} finally {
			lock.writeLock().unlock();
		}
	}

	
	/**
	 * Adds a new element with by default to the cache with the hashcode (integer value) as key.
	 */
	public static void add(PropertyElement propertyModelElement) {
		// The key is the boxed Integer of hashCode, so lookups must also pass an Integer, not the
		// element itself.
		add(propertyModelElement.hashCode(), propertyModelElement);
	}

	
	/**
	 * Returns a optional property element. If no element with the given key is inside of the
	 * cache or another not possible state could be possible the return value is "absent" and
	 * not present.
	 * 
	 * @param key int value which can be returned from the calculation of the {@link Object#hashCode()}
	 */
	public static Optional<PropertyElement> get(Object key) {
		// Keys from add(PropertyElement) are Integers: an element with hashCode 42 is found by
		// get(42), while get(element) looks up the element itself as key, which that add never
		// stored.
		Optional<PropertyElement> optional;
		// The check and the get run under one lock, so no other cache access comes between them.
		lock.writeLock().lock();
		try {
			if (propertyElementCache.containsKey(key)) {
				// Optional.of throws on null, which the catch turns into absent.
				optional = Optional.of(propertyElementCache.get(key));
			} else {
				optional = Optional.absent();
			}
		} catch (Exception e) {
			// Unlike the other methods, a failure here is not logged; it only yields absent.
			optional = Optional.absent();
		} finally {
			lock.writeLock().unlock();
		}
		return optional;
	}

	/**
	 * Like the name suggest removes a element from the cache.
	 */
	public static void removeElementByKey(Object key) {
		lock.writeLock().lock();
		try {
			// Removing an absent key changes nothing. Removing frees the element, so it can then
			// be added under another key.
			propertyElementCache.remove(key);
		} catch (Exception ex) {
			log.warning(ex.getMessage());
		} finally {
			lock.writeLock().unlock();
		}
	}

	
	/**
	 * Updates a element of a exact object
	 */
	public static void updateElement(Object key, PropertyElement element) {
		// A key already bound to another element has that element replaced.
		lock.writeLock().lock();
		try {
			// forcePut drops any other key already mapped to this element, so one element never
			// sits under two keys.
			propertyElementCache.forcePut(key, element);
		} catch (Exception e) {
			log.warning(e.getMessage());
		} finally {
			lock.writeLock().unlock();
		}
	}

	/**
	 * Updates a element depending from the {@link Object#hashCode()} 
	 */
	public static void update(PropertyElement propertyElement) {
		// Uses the current hashCode; if it changed since the element was added, the old entry
		// stays under its old key and may be removed by forcePut only when the same instance is
		// stored.
		updateElement(propertyElement.hashCode(), propertyElement);
	}

	/**
	 * Checks if a element is present under the give key in the cache or not.
	 * @return true, if a key is present in the cache.
	 */
	public static boolean isElementCached(Object key) {
		// Goes through get, so a key present but mapped to a failing lookup also reports false.
		return get(key).isPresent();
	}
	

	/**
	 * Checks if the given element or a element with the same {@link Object#hashCode()} value is present inside of the cache. 
	 */
	public static boolean isPropertyCached(PropertyElement element) {
		// A null element throws inside the try, so it is logged and reported as not cached.
		lock.writeLock().lock();
		boolean result = false;
		try {
			// Looks up by hashCode only, so a different element with the same hash also counts as
			// cached.
			result = propertyElementCache.containsKey(element.hashCode());
		} catch (Exception ex) {
			log.warning(ex.getMessage());
		} finally {
			lock.writeLock().unlock();
		}
		// Stays false when the lookup failed.
		return result;
	}
}
