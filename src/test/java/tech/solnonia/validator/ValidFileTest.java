/*
 * Exercises each ValidFile check on its own. Every Upload field carries one configuration, and
 * messages validates a mock file against a single field by name, returning the distinct violation
 * messages. The mock has no content type, so type checks go by the name or, when strict, by the
 * bytes.
 */
package tech.solnonia.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

import tech.solnonia.annotation.ValidFile;

public class ValidFileTest {
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    static class Upload {
        @ValidFile
        MultipartFile required;
        @ValidFile(required = false)
        MultipartFile optional;
        @ValidFile(minSize = 2, maxSize = 1572864)
        MultipartFile sized;
        @ValidFile(extensions = { "png", "jpg" })
        MultipartFile extension;
        @ValidFile(mimeTypes = { "image/" })
        MultipartFile byName;
        @ValidFile(mimeTypes = { "image/png" }, strictTypeCheck = true)
        MultipartFile strict;
    }

    /** 一张真实的 1x1 PNG 图片 */
    public static byte[] png() throws IOException {
        // Encodes a 1x1 RGB image with ImageIO, giving the bytes of a genuine PNG. The example
        // test reuses these bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static Set<String> messages(String property, String filename, byte[] content) {
        MultipartFile file = new MockMultipartFile("file", filename, null, content);
        return VALIDATOR.validateValue(Upload.class, property, file).stream()
                .map(ConstraintViolation::getMessage).collect(Collectors.toSet());
    }

    @Test
    public void emptyFileFailsOnlyWhenRequired() {
        // Zero bytes count as not uploaded, so the required field fails with the default message.
        assertEquals(Set.of("文件校验失败"), messages("required", "a.png", new byte[0]));
        assertEquals(1, VALIDATOR.validateValue(Upload.class, "required", null).size());
        assertEquals(Set.of(), messages("optional", "a.png", new byte[0]));
    }

    @Test
    public void sizeOutsideBoundsGivesFormattedSizeMessageAlone() {
        // The expected text shows the byte bounds with units rather than raw numbers.
        Set<String> sizeMessage = Set.of("文件大小必须在2 B到1 MB之间");
        // One byte is below minSize 2, and 1572865 is one above maxSize. Exactly 1572864 passes,
        // so both bounds are inclusive.
        assertEquals(sizeMessage, messages("sized", "a", new byte[1]));
        assertEquals(sizeMessage, messages("sized", "a", new byte[1572865]));
        assertEquals(Set.of(), messages("sized", "a", new byte[1572864]));
    }

    @Test
    public void extensionIsTheLastSuffixIgnoringCase() {
        // Only the suffix after the last dot counts, compared without case. PNG matches png,
        // a.png.txt has txt, and a name without a dot has no extension.
        assertEquals(Set.of(), messages("extension", "a.tar.PNG", new byte[1]));
        // The allowed extensions are joined with a comma and a space in the message.
        Set<String> extensionMessage = Set.of("只允许上传以下扩展名的文件：png, jpg");
        assertEquals(extensionMessage, messages("extension", "a.png.txt", new byte[1]));
        assertEquals(extensionMessage, messages("extension", "png", new byte[1]));
    }

    @Test
    public void mimeTypeByNameMatchesGroupPrefix() {
        // The content is only one zero byte, so a.jpg passing shows that the non-strict check goes
        // by the name. The image/ entry accepts any image subtype.
        assertEquals(Set.of(), messages("byName", "a.jpg", new byte[1]));
        assertEquals(Set.of("只允许上传以下类型的文件：image/"), messages("byName", "a.txt", new byte[1]));
    }

    @Test
    public void strictTypeCheckReadsContent() throws IOException {
        assertEquals(Set.of(), messages("strict", "a.png", png()));
        // Strict mode reads the content: the same .png name with text bytes is rejected.
        assertEquals(Set.of("只允许上传以下类型的文件：image/png"), messages("strict", "a.png", "hello".getBytes()));
    }
}
