/*
 * Generates image captchas. createImage draws CODE_LENGTH random characters from CODE_CHARS with a
 * SecureRandom, stores the plain code in Redis under the given key for CAPTCHA_EXPIRATION minutes,
 * then renders it on a 120x40 PNG with noise lines and returns a data URL. The two public methods
 * differ only in the key: generatorImgCode_bak keys by the value passed in, and generatorImgCode
 * by a fresh uuid that it returns with the image so the client can send it back with its answer.
 */
package com.company.certification.service.impl;

import com.company.certification.common.utils.IdUtils;
import com.company.certification.constant.SystemConstant;
import com.company.certification.framework.redis.RedisCache;
import com.company.certification.service.PictureCodeService;
import com.company.certification.vo.captcha.PictureCodeVo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import org.springframework.stereotype.Service;

/**
 * 图片验证码：随机字符画成图片，以 base64 返回，验证码存入 redis
 */
@Service
public class PictureCodeServiceImpl implements PictureCodeService {

    /**
     * 验证码字符，去掉了易混淆的 0、O、1、I
     */
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    /**
     * The alphabet above has 32 symbols, so four characters give 32^4 = 1,048,576 possible codes;
     * a longer code would also need a wider image for the 26 px spacing used below.
     */
    private static final int CODE_LENGTH = 4;

    /**
     * With the 26 px step below, the fourth character starts at x = 12 + 3 * 26 = 90, which leaves
     * room inside the 120 px width.
     */
    private static final int WIDTH = 120;

    private static final int HEIGHT = 40;

    /**
     * One SecureRandom is shared by every call to this singleton service; SecureRandom is
     * thread-safe.
     */
    private final SecureRandom random = new SecureRandom();

    @Resource
    private RedisCache redisCache;

    /**
     * 以 value（调用方的 ip）为键生成验证码，返回 base64 图片
     */
    @Override
    public String generatorImgCode_bak(String value) {
        try {
            return createImage(SystemConstant.CAPTCHA_CODE_KEY + value);
        } catch (IOException e) {
            // IOException from PNG encoding is wrapped because this method declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 以新的 uuid 为键生成验证码
     */
    @Override
    public PictureCodeVo generatorImgCode() throws IOException {
        String uuid = IdUtils.simpleUUID();
        return PictureCodeVo.builder().uuid(uuid).pictureCodeImg(createImage(SystemConstant.CAPTCHA_CODE_KEY + uuid)).build();
    }

    /**
     * 生成随机验证码存入 key，返回其 png 图片的 base64 data url
     */
    private String createImage(String key) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        // The code is stored before drawing; if rendering then fails, the entry simply expires
        // after CAPTCHA_EXPIRATION minutes.
        redisCache.setCacheObject(key, code.toString(), SystemConstant.CAPTCHA_EXPIRATION, TimeUnit.MINUTES);

        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        // Six lines with color components below 200 stay visible against the white background.
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            // Character colors use components below 150, darker than the noise lines, which keeps
            // the code readable.
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Each character sits 26 px right of the previous one from x = 12, and its baseline is
            // jittered: nextInt(6) gives 0..5, so 30 + that - 3 ranges from 27 to 32.
            g.drawString(String.valueOf(code.charAt(i)), 12 + i * 26, 30 + random.nextInt(6) - 3);
        }
        // Releases the graphics context before the image is encoded.
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // The data URL prefix lets the string be used directly as an image source.
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
