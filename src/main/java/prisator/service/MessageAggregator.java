/*
 * Delivers a configured message either to the one player who triggered it or to the whole server,
 * then logs the text, the receiver setting and who triggered it.
 */
package prisator.service;

import prisator.SysLog;
import prisator.entity.specs.MessageSpecEntity;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MessageAggregator {

    public void sendMessage(MessageSpecEntity messageSpecEntity, Player player) {

        // A SPECIFIC_PLAYER spec with a null player falls through to the broadcast branch, so the
        // message still reaches everyone.
        if (messageSpecEntity.getReceiver().equals(MessageSpecEntity.Receiver.SPECIFIC_PLAYER) && player != null) {

            player.sendMessage(messageSpecEntity.getMessage());
            SysLog.getInstance().info(
                    "sent message: '" + messageSpecEntity.getMessage() + "'; receiver: " + messageSpecEntity.getReceiver()
                            + "; triggered by: " + player.getName());
        } else {

            Bukkit.getServer().broadcastMessage(messageSpecEntity.getMessage());
            SysLog.getInstance().info(
                    "sent message: '" + messageSpecEntity.getMessage() + "'; receiver: " + messageSpecEntity.getReceiver()
                            + "; triggered by: not a player");
        }
    }
}
