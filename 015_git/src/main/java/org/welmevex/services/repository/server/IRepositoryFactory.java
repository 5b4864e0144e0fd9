/*
 * One factory method that returns an IWelmeVexRepository, given a flag for forcing creation.
 */
package org.welmevex.services.repository.server;

public interface IRepositoryFactory {

	IWelmeVexRepository createWelmeVexRepository(boolean forceCreation);
}
