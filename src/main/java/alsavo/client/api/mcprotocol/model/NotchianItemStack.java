package alsavo.client.api.mcprotocol.model;

/**
 * <p>
 * Interface that defines an ItemStack.
 * </p>
 */
public interface NotchianItemStack {
}
