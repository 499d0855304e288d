package alsavo.client.api.mcprotocol.model;

/**
 * <p>
 * Interface that defines a NBT Tag Compound.
 * </p>
 */
public interface NotchianNbtTagCompound {
    /**
     * Creates a new {@code NotchianNbtTagCompound} instance with same properties and values, but as a shallow copy.
     */
    NotchianNbtTagCompound shallowClone();
}
