/*
 * Runs the metadata classes end to end on the test buffer. Three objects are written one after
 * another into a single buffer, and a second buffer over the same bytes is read into three empty
 * instances. Each read starts where the previous one stopped in that shared buffer, so the reads
 * must follow the order of the writes.
 */
package alsavo.client.api.example;

import alsavo.client.api.plprotocol.metadata.AlsavoModelMetadata;
import alsavo.client.api.plprotocol.metadata.AlsavoScaleMetadata;
import alsavo.client.api.plprotocol.metadata.AlsavoTagMetadata;

/**
 * Writes a model, a scale and a name tag into one buffer, prints the bytes, and reads them back
 * into new instances.
 */
public final class AlsavoExample {

    public static void main(String[] args) {
        // An ID of 300 needs two VarInt bytes, AC 02, which makes the ID encoding visible in the
        // printed hex.
        AlsavoModelMetadata model = new AlsavoModelMetadata(300, 0f, 1.5f, 0f, new TextNotchianNbtTagCompound("{color:\"red\"}"));
        model.setEyeHeightStand(1.62f);
        AlsavoScaleMetadata scale = new AlsavoScaleMetadata(0.5f, 0.5f, 0.5f, 0.75f, 1f, 1f, 1f, 1f, 1.25f);
        AlsavoTagMetadata tag = new AlsavoTagMetadata("Alsavo");
        tag.setDistance(32f);
        tag.setSneakOpacity(0.2f);
        tag.setPointedScale(1.5f);

        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        model.write(out);
        scale.write(out);
        tag.write(out);
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            // For a Byte, %02x prints the unsigned form, so (byte) 0xAC prints as ac and not as a
            // negative number.
            hex.append(String.format("%02x ", b));
        }
        // trim drops the space left after the last byte.
        System.out.println("bytes: " + hex.toString().trim());

        // The writing buffer cannot be read back, because its read side wraps an empty array, so a
        // new buffer is built over the written bytes.
        ByteArrayAlsavoPacketBuffer in = new ByteArrayAlsavoPacketBuffer(out.toByteArray());
        AlsavoModelMetadata readModel = new AlsavoModelMetadata();
        readModel.read(in);
        AlsavoScaleMetadata readScale = new AlsavoScaleMetadata();
        readScale.read(in);
        AlsavoTagMetadata readTag = new AlsavoTagMetadata();
        readTag.read(in);
        // The cast holds because this buffer's readNotchianNbtTagCompound always builds a
        // TextNotchianNbtTagCompound.
        System.out.println("model: id=" + readModel.getId() + " offsetY=" + readModel.getOffsetY()
                + " nbt=" + ((TextNotchianNbtTagCompound) readModel.getMetadata()).getText()
                + " eyeHeightStand=" + readModel.getEyeHeightStand());
        System.out.println("scale: bbox=" + readScale.getBboxW() + " render=" + readScale.getRenderW() + "," + readScale.getRenderD()
                + "," + readScale.getRenderH() + " tags=" + readScale.getTags());
        System.out.println("tag: text=" + readTag.getText() + " distance=" + readTag.getDistance()
                + " sneakOpacity=" + readTag.getSneakOpacity() + " pointedScale=" + readTag.getPointedScale());
    }
}
