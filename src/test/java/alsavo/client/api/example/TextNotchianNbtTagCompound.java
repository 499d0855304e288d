package alsavo.client.api.example;

import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Stands in for the game's NBT compound, which the caller hands in: it holds one text and is not a
 * real NBT compound.
 */
@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class TextNotchianNbtTagCompound implements NotchianNbtTagCompound {

    private final String text;

    @Override
    public TextNotchianNbtTagCompound shallowClone() {
        // The text is an immutable String, so the copy equals this one but is a different object.
        return new TextNotchianNbtTagCompound(this.text);
    }
}
