package testsupport;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.models.ModelServer;

/** The tiny models that the model host stand-in serves to the tests and the start command. */
public final class TinyModels {

    private TinyModels() {
    }

    /**
     * Puts the manga translation's models on [models]: the text detector (images [1,3,4,4] -> seg,
     * blk [1,2,7], mask) and the OCR encoder and decoder (identities) with a three-word vocabulary.
     */
    public static void serveTranslationModels(ModelServer models) {
        try {
            models.put("ctd", "CTD_BASE", zip("model.onnx", TinyOnnx.detector()));
            models.put("manga_ocr", "MANGA_OCR_BASE", zip("encoder.onnx", TinyOnnx.identity(),
                    "decoder.onnx", TinyOnnx.identity(), "vocab.txt", "[PAD]\n[CLS]\n字\n".getBytes(StandardCharsets.UTF_8)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the background-removal model U2NET (its one file a tiny identity model) on [models]. */
    public static void serveRembgModels(ModelServer models) {
        try {
            models.put("rembg_models", "U2NET", zip("u2net.onnx", TinyOnnx.identity()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] zip(Object... entries) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                zip.write((byte[]) entries[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Tiny ONNX models written field by field in protobuf's wire format (no weights, no onnx library). */
    private static final class TinyOnnx {

        /** images [1,3,4,4] -> seg [1,1,2,2] (pooled mask), blk [1,2,7] (two fixed blocks), mask [1,1,4,4] (channel mean). */
        static byte[] detector() {
            float[] blocks = new float[14];
            for (int i = 0; i < blocks.length; i++) blocks[i] = i;
            Msg keepdims = new Msg().str(1, "keepdims").varint(3, 1).varint(20, 2);
            Msg graph = new Msg()
                    .msg(1, node("ReduceMean", "images", "mask", ints("axes", 1), keepdims))
                    .msg(1, node("AveragePool", "mask", "seg", ints("kernel_shape", 2, 2), ints("strides", 2, 2)))
                    .msg(1, node("Constant", null, "blk", tensor("value", blocks, 1, 2, 7)))
                    .str(2, "tiny_ctd")
                    .msg(11, value("images", 1, 3, 4, 4))
                    .msg(12, value("seg", 1, 1, 2, 2))
                    .msg(12, value("blk", 1, 2, 7))
                    .msg(12, value("mask", 1, 1, 4, 4));
            return model(graph);
        }

        /** x [1,4] -> y [1,4], unchanged. */
        static byte[] identity() {
            return model(new Msg().msg(1, node("Identity", "x", "y")).str(2, "tiny")
                    .msg(11, value("x", 1, 4)).msg(12, value("y", 1, 4)));
        }

        private static byte[] model(Msg graph) {
            // ir_version 7, opset 13 of the default domain.
            return new Msg().varint(1, 7).str(2, "test").msg(7, graph).msg(8, new Msg().str(1, "").varint(2, 13)).out.toByteArray();
        }

        private static Msg node(String op, String input, String output, Msg... attributes) {
            Msg node = new Msg();
            if (input != null) node.str(1, input);
            node.str(2, output).str(4, op);
            for (Msg a : attributes) node.msg(5, a);
            return node;
        }

        /** A float tensor's name and shape (ValueInfoProto). */
        private static Msg value(String name, long... dims) {
            Msg shape = new Msg();
            for (long d : dims) shape.msg(1, new Msg().varint(1, d));
            return new Msg().str(1, name).msg(2, new Msg().msg(1, new Msg().varint(1, 1).msg(2, shape)));
        }

        private static Msg ints(String name, long... values) {
            Msg a = new Msg().str(1, name);
            for (long v : values) a.varint(8, v);
            return a.varint(20, 7);
        }

        private static Msg tensor(String name, float[] data, long... dims) {
            Msg t = new Msg();
            for (long d : dims) t.varint(1, d);
            ByteBuffer raw = ByteBuffer.allocate(data.length * 4).order(ByteOrder.LITTLE_ENDIAN);
            for (float f : data) raw.putFloat(f);
            t.varint(2, 1).bytes(9, raw.array());
            return new Msg().str(1, name).msg(5, t).varint(20, 4);
        }

        /** One protobuf message: varint (wire type 0) and length-delimited (wire type 2) fields. */
        private static final class Msg {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();

            Msg varint(int field, long v) {
                raw((long) field << 3);
                raw(v);
                return this;
            }

            Msg str(int field, String s) {
                return bytes(field, s.getBytes(StandardCharsets.UTF_8));
            }

            Msg msg(int field, Msg m) {
                return bytes(field, m.out.toByteArray());
            }

            Msg bytes(int field, byte[] b) {
                raw(((long) field << 3) | 2);
                raw(b.length);
                out.write(b, 0, b.length);
                return this;
            }

            private void raw(long v) {
                while ((v & ~0x7FL) != 0) {
                    out.write((int) ((v & 0x7F) | 0x80));
                    v >>>= 7;
                }
                out.write((int) v);
            }
        }
    }
}
