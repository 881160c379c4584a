/*
 * Runs the example's main with a real image and with bad inputs, then compares its captured output
 * filtered to the labelled lines.
 */
package tech.solnonia.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.solnonia.validator.ValidFileTest;

public class UserRegisterExampleTest {

    /**
     * Swaps System.out for a UTF-8 buffer and restores it in finally even if main throws. It then
     * keeps only the labelled lines, sorted, because violation order is unspecified.
     */
    private static List<String> run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            UserRegisterExample.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8").lines().filter(line -> line.startsWith("用户注册:")).sorted().toList();
    }

    @Test
    public void printsOneLinePerBrokenRuleUnderTheLabel(@TempDir Path dir) throws Exception {
        Path avatar = Files.write(dir.resolve("avatar.png"), ValidFileTest.png());
        assertEquals(List.of("用户注册: 输入有效"), run(avatar.toString(), "secret", "secret", "13812345678"));

        // A text file named .png passes the extension check but fails the strict content check.
        // Together with the mismatched passwords and the short phone this gives three lines, and
        // the empty-path line sorts first.
        Path fake = Files.writeString(dir.resolve("fake.png"), "hello");
        assertEquals(List.of("用户注册:  字段值不一致", "用户注册: avatar 只允许上传以下类型的文件：image/",
                "用户注册: phone 字段值不符合要求"), run(fake.toString(), "secret", "other", "12345"));
    }
}
