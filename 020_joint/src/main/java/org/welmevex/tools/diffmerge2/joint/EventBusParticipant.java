/*
 * Declares how a component is attached to a WelmeVexEventBus and exposes the handler objects it
 * contributes.
 */
package org.welmevex.tools.diffmerge2.joint;

import java.util.Collection;

import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public interface EventBusParticipant {

   public void setEventBus (final WelmeVexEventBus bus) ;
   public WelmeVexEventBus getEventBus();
   public Collection<Object> getAllEventHandlers();
}
