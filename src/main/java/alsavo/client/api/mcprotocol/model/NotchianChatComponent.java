package alsavo.client.api.mcprotocol.model;

/**
 * <p>
 * Interface that defines Chat Component.
 * </p>
 */
public interface NotchianChatComponent {
}
