/*
 * Wraps an ActiveMQ BrokerService with JMX enabled, listening on one connector at the given
 * address; call start before stop, since stop uses the service that start creates.
 */
package org.welmevex.activemq.broker;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.store.memory.MemoryPersistenceAdapter;

public class WelmeVexMessageBroker {

	private BrokerService broker;
	private String address;

	public WelmeVexMessageBroker(String address) {
		this.address = address;
	}

	public void start() throws Exception {
		broker = new BrokerService();
		broker.setUseJmx(true);
		// Messages are held only in memory and are lost when the broker stops.
		broker.setPersistenceAdapter(new MemoryPersistenceAdapter());
		broker.addConnector(address);
		broker.start();
		System.out.println("Welmevex JMS broker started at: " + address);
	}

	public void stop() throws Exception {
		broker.stop();
		System.out.println("Welmevex JMS broker stopped");
	}

	public String getAddress() {
		return address;
	}

}
