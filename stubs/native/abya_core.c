/*
 * Stand-in for libabya-core.so, the streaming bridge's native library: the JNI side of
 * com.zenrarix.player.common.AbyaBridge, written for tests on a plain JVM (Robolectric),
 * loopback use only.
 *
 * What it does:
 *  - initAndStart binds UDP sockets on 0.0.0.0:localVideoPort and 0.0.0.0:localAudioPort
 *    (retrying for about 5 s while the ports are still held) and remembers
 *    serverIp:gamepadPort for input commands. initAndStartMobileGamepad only prepares
 *    the command sender.
 *  - getVideoNalu / getAudioNalu poll their socket for at most ~20 ms and reassemble
 *    NAL units into com.zenrarix.player.receive.NALUReceiver objects through the Java
 *    class's own methods. Datagram layout (ints big-endian):
 *      [0] FEC type (0 = data)  [1..4] packet number  [5..8] unit size
 *      [9..12] unit timestamp   [13..16] unit seq     [17..20] packet timestamp
 *      [21..24] datagram index  [25..] payload (<= 1360 bytes) at offset index*1360
 *  - sendDeviceCommand sends one datagram "<param1>;<param2>;<command>" to
 *    serverIp:gamepadPort.
 *  - No native clock (isClockValid false, getTime 0); send(SendObject) does nothing
 *    (nothing on the Kotlin side calls it).
 * State is global (one bridge at a time).
 *
 * Build: gcc -shared -fPIC -O2 -I$JDK/include -I$JDK/include/linux \
 *          -o <out>/libabya-core.so abya_core.c -lpthread
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <netinet/in.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/types.h>
#include <time.h>
#include <unistd.h>

#define HDR_LEN        25
#define PAYLOAD_MAX    1360
#define MAX_UNIT_SIZE  (16 * 1024 * 1024)
#define MAX_PENDING    4      /* units in progress per stream */
#define RECENT_DONE    8      /* completed seq numbers remembered per stream */
#define POLL_MS        20     /* longest wait inside getVideoNalu/getAudioNalu */
#define MAX_DGRAMS     256    /* datagrams handled per get call at most */
#define BIND_TRIES     50     /* x 100 ms = about 5 s */

typedef struct {
    int seq, size;
    jobject unit;             /* global ref to a NALUReceiver, NULL when free */
    unsigned long age;
} pending_t;

typedef struct {
    pthread_mutex_t lock;     /* guards everything below */
    int fd;                   /* -1 when closed */
    pending_t pend[MAX_PENDING];
    int done[RECENT_DONE];
    int done_n, done_pos;
    unsigned long tick;
} stream_t;

static stream_t g_video = { .lock = PTHREAD_MUTEX_INITIALIZER, .fd = -1 };
static stream_t g_audio = { .lock = PTHREAD_MUTEX_INITIALIZER, .fd = -1 };

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;  /* guards the fields below */
static int g_started = 0;
static unsigned long g_generation = 0;   /* bumped by stop() */
static int g_cmd_fd = -1;
static struct sockaddr_storage g_cmd_addr;
static socklen_t g_cmd_addr_len = 0;
static jclass g_nalu_class = NULL;       /* global ref, held while started */
static jmethodID g_ctor, g_is_new, g_fill, g_mark, g_complete;

static int be32(const unsigned char *p)
{
    return (int)(((unsigned)p[0] << 24) | ((unsigned)p[1] << 16) | ((unsigned)p[2] << 8) | p[3]);
}

static long now_ms(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000L + ts.tv_nsec / 1000000L;
}

/* UDP socket on 0.0.0.0:port, retrying while the port is in use. Returns fd or -1. */
static int bind_udp(int port)
{
    for (int attempt = 0; attempt < BIND_TRIES; attempt++) {
        int fd = socket(AF_INET, SOCK_DGRAM, 0);
        if (fd < 0)
            return -1;
        int one = 1;
        int rcvbuf = 1 << 20;   /* room for a burst of a few big frames; the kernel may cap it */
        setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
        setsockopt(fd, SOL_SOCKET, SO_RCVBUF, &rcvbuf, sizeof rcvbuf);
        struct sockaddr_in a;
        memset(&a, 0, sizeof a);
        a.sin_family = AF_INET;
        a.sin_addr.s_addr = htonl(INADDR_ANY);
        a.sin_port = htons((unsigned short)port);
        if (bind(fd, (struct sockaddr *)&a, sizeof a) == 0)
            return fd;
        int err = errno;
        close(fd);
        if (err != EADDRINUSE)
            return -1;
        usleep(100 * 1000);
    }
    return -1;
}

/* Command socket aimed at ip:port; fills the global address. Returns fd or -1. */
static int open_cmd(const char *ip, int port, struct sockaddr_storage *out, socklen_t *out_len)
{
    if (port <= 0 || port > 65535)
        return -1;
    char port_s[16];
    snprintf(port_s, sizeof port_s, "%d", port);
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_DGRAM;
    if (getaddrinfo(ip, port_s, &hints, &res) != 0 || res == NULL)
        return -1;
    int fd = socket(res->ai_family, SOCK_DGRAM, 0);
    if (fd >= 0) {
        memcpy(out, res->ai_addr, res->ai_addrlen);
        *out_len = res->ai_addrlen;
    }
    freeaddrinfo(res);
    return fd;
}

static void stream_clear(JNIEnv *env, stream_t *s)
{
    pthread_mutex_lock(&s->lock);
    if (s->fd >= 0)
        close(s->fd);
    s->fd = -1;
    for (int i = 0; i < MAX_PENDING; i++) {
        if (s->pend[i].unit)
            (*env)->DeleteGlobalRef(env, s->pend[i].unit);
        s->pend[i].unit = NULL;
    }
    s->done_n = s->done_pos = 0;
    s->tick = 0;
    pthread_mutex_unlock(&s->lock);
}

static void stop_all(JNIEnv *env)
{
    stream_clear(env, &g_video);
    stream_clear(env, &g_audio);
    pthread_mutex_lock(&g_lock);
    g_generation++;
    if (g_cmd_fd >= 0)
        close(g_cmd_fd);
    g_cmd_fd = -1;
    g_cmd_addr_len = 0;
    if (g_nalu_class)
        (*env)->DeleteGlobalRef(env, g_nalu_class);
    g_nalu_class = NULL;
    g_started = 0;
    pthread_mutex_unlock(&g_lock);
}

static jboolean start_common(JNIEnv *env, jstring serverIp, int video_port, int audio_port,
                             int gamepad_port, int with_media)
{
    stop_all(env);   /* a second start replaces the first */

    pthread_mutex_lock(&g_lock);
    unsigned long gen = g_generation;
    pthread_mutex_unlock(&g_lock);

    jclass cls = NULL;
    int vfd = -1, afd = -1, cfd = -1;
    struct sockaddr_storage caddr;
    socklen_t caddr_len = 0;

    if (serverIp) {
        const char *ip = (*env)->GetStringUTFChars(env, serverIp, NULL);
        if (ip) {
            cfd = open_cmd(ip, gamepad_port, &caddr, &caddr_len);
            (*env)->ReleaseStringUTFChars(env, serverIp, ip);
        }
    }
    if (with_media) {
        jclass local = (*env)->FindClass(env, "com/zenrarix/player/receive/NALUReceiver");
        if (!local)
            goto fail;   /* NoClassDefFoundError stays pending for the caller */
        cls = (*env)->NewGlobalRef(env, local);
        (*env)->DeleteLocalRef(env, local);
        g_ctor = (*env)->GetMethodID(env, cls, "<init>", "(III)V");
        g_is_new = (*env)->GetMethodID(env, cls, "esDatagramaNuevo", "(I)Z");
        g_fill = (*env)->GetMethodID(env, cls, "fillBuff", "([BIII)V");
        g_mark = (*env)->GetMethodID(env, cls, "marcarDatagrama", "(I)V");
        g_complete = (*env)->GetMethodID(env, cls, "isComplete", "()Z");
        if (!g_ctor || !g_is_new || !g_fill || !g_mark || !g_complete)
            goto fail;
        if (video_port <= 0 || video_port > 65535 || (vfd = bind_udp(video_port)) < 0)
            goto fail;
        if (audio_port > 0 && (audio_port > 65535 || (afd = bind_udp(audio_port)) < 0))
            goto fail;
    }

    pthread_mutex_lock(&g_lock);
    if (gen != g_generation) {            /* stop() came while we were binding */
        pthread_mutex_unlock(&g_lock);
        goto fail;
    }
    g_cmd_fd = cfd;
    g_cmd_addr = caddr;
    g_cmd_addr_len = caddr_len;
    g_nalu_class = cls;
    g_started = 1;
    pthread_mutex_lock(&g_video.lock);   /* lock order: g_lock, then a stream lock */
    g_video.fd = vfd;
    pthread_mutex_unlock(&g_video.lock);
    pthread_mutex_lock(&g_audio.lock);
    g_audio.fd = afd;
    pthread_mutex_unlock(&g_audio.lock);
    pthread_mutex_unlock(&g_lock);
    return JNI_TRUE;

fail:
    if (vfd >= 0) close(vfd);
    if (afd >= 0) close(afd);
    if (cfd >= 0) close(cfd);
    if (cls) (*env)->DeleteGlobalRef(env, cls);
    return JNI_FALSE;
}

/* Clears a pending Java exception; returns 1 if there was one. */
static int java_failed(JNIEnv *env)
{
    if (!(*env)->ExceptionCheck(env))
        return 0;
    (*env)->ExceptionClear(env);
    return 1;
}

static int recently_done(stream_t *s, int seq)
{
    for (int i = 0; i < s->done_n; i++)
        if (s->done[i] == seq)
            return 1;
    return 0;
}

/* Feeds one datagram; returns a local ref to a completed unit, or NULL. Caller holds s->lock. */
static jobject handle_datagram(JNIEnv *env, stream_t *s, jbyteArray arr,
                               const unsigned char *d, int len)
{
    if (len < HDR_LEN || d[0] != 0)
        return NULL;
    int size = be32(d + 5), ts = be32(d + 9), seq = be32(d + 13), index = be32(d + 21);
    if (size <= 0 || size > MAX_UNIT_SIZE || index < 0 || index > size / PAYLOAD_MAX)
        return NULL;
    int off = index * PAYLOAD_MAX;
    int n = len - HDR_LEN;
    if (n > PAYLOAD_MAX) n = PAYLOAD_MAX;
    if (n > size - off) n = size - off;
    if (n <= 0 || recently_done(s, seq))
        return NULL;

    int slot = -1;
    for (int i = 0; i < MAX_PENDING; i++)
        if (s->pend[i].unit && s->pend[i].seq == seq)
            slot = i;
    if (slot >= 0 && s->pend[slot].size != size)
        return NULL;   /* same seq, different size: not ours */
    if (slot < 0) {
        /* free slot, else drop the oldest unit in progress */
        slot = 0;
        for (int i = 0; i < MAX_PENDING; i++) {
            if (!s->pend[i].unit) { slot = i; break; }
            if (s->pend[i].age < s->pend[slot].age) slot = i;
        }
        if (s->pend[slot].unit)
            (*env)->DeleteGlobalRef(env, s->pend[slot].unit);
        s->pend[slot].unit = NULL;
        jobject local = (*env)->NewObject(env, g_nalu_class, g_ctor, size, ts, seq);
        if (java_failed(env) || !local)
            return NULL;   /* e.g. OutOfMemoryError: drop the datagram */
        s->pend[slot].unit = (*env)->NewGlobalRef(env, local);
        (*env)->DeleteLocalRef(env, local);
        s->pend[slot].seq = seq;
        s->pend[slot].size = size;
        s->pend[slot].age = ++s->tick;
    }

    jobject u = s->pend[slot].unit;
    jboolean fresh = (*env)->CallBooleanMethod(env, u, g_is_new, index);
    if (java_failed(env) || !fresh)
        return NULL;
    (*env)->SetByteArrayRegion(env, arr, 0, HDR_LEN + n, (const jbyte *)d);
    (*env)->CallVoidMethod(env, u, g_fill, arr, HDR_LEN, off, n);
    if (java_failed(env))
        return NULL;
    (*env)->CallVoidMethod(env, u, g_mark, index);
    if (java_failed(env))
        return NULL;
    jboolean complete = (*env)->CallBooleanMethod(env, u, g_complete);
    if (java_failed(env) || !complete)
        return NULL;

    jobject result = (*env)->NewLocalRef(env, u);
    (*env)->DeleteGlobalRef(env, u);
    s->pend[slot].unit = NULL;
    s->done[s->done_pos] = seq;
    s->done_pos = (s->done_pos + 1) % RECENT_DONE;
    if (s->done_n < RECENT_DONE) s->done_n++;
    return result;
}

static jobject poll_unit(JNIEnv *env, stream_t *s)
{
    unsigned char buf[2048];
    jobject result = NULL;

    pthread_mutex_lock(&s->lock);
    if (s->fd < 0 || !g_nalu_class) {
        pthread_mutex_unlock(&s->lock);
        return NULL;
    }
    jbyteArray arr = (*env)->NewByteArray(env, HDR_LEN + PAYLOAD_MAX);
    if (!arr) {
        (*env)->ExceptionClear(env);
        pthread_mutex_unlock(&s->lock);
        return NULL;
    }
    long deadline = now_ms() + POLL_MS;
    for (int i = 0; i < MAX_DGRAMS && !result; i++) {
        long left = deadline - now_ms();
        struct pollfd p = { s->fd, POLLIN, 0 };
        if (poll(&p, 1, left > 0 ? (int)left : 0) <= 0)
            break;
        ssize_t len = recv(s->fd, buf, sizeof buf, MSG_DONTWAIT);
        if (len < 0)
            break;
        result = handle_datagram(env, s, arr, buf, (int)len);
    }
    (*env)->DeleteLocalRef(env, arr);
    pthread_mutex_unlock(&s->lock);
    return result;
}

/* ---- JNI entry points ---- */

JNIEXPORT jboolean JNICALL Java_com_zenrarix_player_common_AbyaBridge_initAndStart(
    JNIEnv *env, jobject self, jstring serverIp, jint localVideoPort, jint externalVideoPort,
    jint localAudioPort, jint externalAudioPort, jint clockPort, jint controlChannelPort,
    jint gamepadPort)
{
    (void)self; (void)externalVideoPort; (void)externalAudioPort;
    (void)clockPort; (void)controlChannelPort;
    return start_common(env, serverIp, localVideoPort, localAudioPort, gamepadPort, 1);
}

JNIEXPORT jboolean JNICALL Java_com_zenrarix_player_common_AbyaBridge_initAndStartMobileGamepad(
    JNIEnv *env, jobject self, jstring serverIp, jint localVideoPort, jint externalVideoPort,
    jint localAudioPort, jint externalAudioPort, jint clockPort, jint controlChannelPort,
    jint gamepadPort)
{
    (void)self; (void)localVideoPort; (void)externalVideoPort; (void)localAudioPort;
    (void)externalAudioPort; (void)clockPort; (void)controlChannelPort;
    return start_common(env, serverIp, 0, 0, gamepadPort, 0);
}

JNIEXPORT void JNICALL Java_com_zenrarix_player_common_AbyaBridge_stop(JNIEnv *env, jobject self)
{
    (void)self;
    stop_all(env);
}

JNIEXPORT jboolean JNICALL Java_com_zenrarix_player_common_AbyaBridge_isVRTRStop(JNIEnv *env, jobject self)
{
    (void)env; (void)self;
    pthread_mutex_lock(&g_lock);
    int started = g_started;
    pthread_mutex_unlock(&g_lock);
    return started ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_zenrarix_player_common_AbyaBridge_isClockValid(JNIEnv *env, jobject self)
{
    (void)env; (void)self;
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_zenrarix_player_common_AbyaBridge_getTime(JNIEnv *env, jobject self)
{
    (void)env; (void)self;
    return 0;
}

JNIEXPORT jobject JNICALL Java_com_zenrarix_player_common_AbyaBridge_getVideoNalu(JNIEnv *env, jobject self)
{
    (void)self;
    return poll_unit(env, &g_video);
}

JNIEXPORT jobject JNICALL Java_com_zenrarix_player_common_AbyaBridge_getAudioNalu(JNIEnv *env, jobject self)
{
    (void)self;
    return poll_unit(env, &g_audio);
}

JNIEXPORT void JNICALL Java_com_zenrarix_player_common_AbyaBridge_send(JNIEnv *env, jobject self, jobject sendObject)
{
    (void)env; (void)self; (void)sendObject;   /* no caller on the Kotlin side */
}

JNIEXPORT void JNICALL Java_com_zenrarix_player_common_AbyaBridge_sendDeviceCommand(
    JNIEnv *env, jobject self, jstring command, jint param1, jint param2)
{
    (void)self;
    if (!command)
        return;
    const char *cmd = (*env)->GetStringUTFChars(env, command, NULL);
    if (!cmd)
        return;
    char msg[1400];
    int n = snprintf(msg, sizeof msg, "%d;%d;%s", (int)param1, (int)param2, cmd);
    (*env)->ReleaseStringUTFChars(env, command, cmd);
    if (n < 0)
        return;
    if (n >= (int)sizeof msg)
        n = (int)sizeof msg - 1;

    pthread_mutex_lock(&g_lock);
    if (g_cmd_fd >= 0)
        sendto(g_cmd_fd, msg, (size_t)n, 0, (struct sockaddr *)&g_cmd_addr, g_cmd_addr_len);
    pthread_mutex_unlock(&g_lock);
}
