package alsavo.client.api.mcprotocol.model;

/**
 * <p>
 * Interface that defines a block location.
 * </p>
 */
public interface NotchianBlockPos {
}
