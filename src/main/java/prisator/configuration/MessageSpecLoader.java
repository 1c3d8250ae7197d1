/*
 * Reads the optional messageSpec block of a configuration section into a MessageSpecEntity. It
 * turns '&' colour codes in the text into chat colours and parses the receiver name into the
 * entity's Receiver enum. A null result means there is no usable message spec: either no message
 * is set, or the receiver is missing or unknown.
 */
package prisator.configuration;

import prisator.SysLog;
import prisator.entity.specs.MessageSpecEntity;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;

public class MessageSpecLoader {
    private static final String MESSAGE_SPEC = "messageSpec";
    private static final String MESSAGE = ".message";
    private static final String RECEIVER = ".receiver";

    /**
     * Needs both messageSpec.message and messageSpec.receiver, each key built by joining
     * constants, e.g. "messageSpec" + ".message". A missing message returns null with no warning,
     * while a bad or missing receiver returns null only after a config warning.
     */
    public MessageSpecEntity loadMessageSpecEntity(ConfigurationSection section) {
        MessageSpecEntity messageSpec = new MessageSpecEntity();
        if (section.contains(MESSAGE_SPEC + MESSAGE)) {
            // For example, "&aWelcome" becomes text with the green colour code in place of "&a".
            messageSpec.setMessage(ChatColor.translateAlternateColorCodes('&', section.getString(MESSAGE_SPEC + MESSAGE)));
            if (section.contains(MESSAGE_SPEC + RECEIVER)) {
                try {
                    // Upper-casing makes the match case-insensitive, so "all" maps to ALL; any
                    // other name makes valueOf throw IllegalArgumentException, handled below.
                    messageSpec.setReceiver(MessageSpecEntity.Receiver.valueOf(section.getString(MESSAGE_SPEC + RECEIVER).toUpperCase()));
                } catch (IllegalArgumentException e) {
                    SysLog.getInstance()
                            .configWarning("Cant find proper type of receiver of message in " + section.getName() + ". " +
                                    "Available types: SPECIFIC_PLAYER, ALL.");
                    // The partly filled entity is dropped, so a caller never gets a message
                    // without a receiver.
                    return null;
                }
            } else {
                SysLog.getInstance()
                        .configWarning("Cant find any type of receiver of message in " + section.getName() + ". " +
                                "Available types: SPECIFIC_PLAYER, ALL.");
                return null;
            }
        } else {
            return null;
        }
        return messageSpec;
    }
}
