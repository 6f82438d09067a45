/*
 * Performs one SNTP exchange with a host over UDP and checks the reply against TrueTime's
 * configured limits. On success it records the resulting time in the shared TrueTime client and
 * returns eight values: the originate, receive, transmit and local response times, the raw root
 * delay, the raw root dispersion, the stratum, and the uptime at receipt. Any failed check throws
 * InvalidNtpServerResponseException out of call, and SntpQueryMapper then retries.
 */
package com.instacart.telvaren.v2.util

import android.os.SystemClock
import com.instacart.library.truetime.InvalidNtpServerResponseException
import com.instacart.library.truetime.SntpClient
import com.instacart.library.truetime.TrueTime
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.Callable

class SntpQueryCallable(private val host: String) : Callable<LongArray> {
    override fun call(): LongArray {
        val client = TrueTime.SNTP_CLIENT
        val rootDelayMax = TrueTime._rootDelayMax
        val rootDispersionMax = TrueTime._rootDispersionMax
        val serverResponseDelayMax = TrueTime._serverResponseDelayMax
        val udpSocketTimeoutInMillis = TrueTime._udpSocketTimeoutInMillis
        // Every query shares one client lock, so exchanges and the three cache writes happen one
        // query at a time even when many are in flight.
        return synchronized(client) {
            var socket: DatagramSocket? = null
            try {
                // 48 bytes is the size of the NTP header. The same buffer holds the request and
                // then the reply.
                val buffer = ByteArray(48)
                val address = InetAddress.getByName(host)
                // NTP port
                val request = DatagramPacket(buffer, 48, address, 123)
                // leap indicator 0, NTP version 3, client mode
                buffer[0] = 27
                // The wall clock supplies the timestamp sent to the server, while elapsedRealtime
                // measures the exchange on a monotonic clock that is unaffected by clock changes.
                val requestTime = System.currentTimeMillis()
                val requestTicks = SystemClock.elapsedRealtime()
                // The server echoes this timestamp in its originate field, which is read back at
                // offset 24.
                SntpClient.writeTimeStamp(buffer, requestTime)
                socket = DatagramSocket()
                // If no reply arrives within this time, receive throws SocketTimeoutException.
                socket.soTimeout = udpSocketTimeoutInMillis
                socket.send(request)
                val response = LongArray(8)
                socket.receive(DatagramPacket(buffer, 48))
                val responseTicks = SystemClock.elapsedRealtime()
                response[7] = responseTicks
                val originateTime = SntpClient.readTimeStamp(24, buffer)
                val receiveTime = SntpClient.readTimeStamp(32, buffer)
                val transmitTime = SntpClient.readTimeStamp(40, buffer)
                // Adds the measured monotonic elapsed time to the send wall time. For example,
                // requestTime 1000000 with ticks 500 then 620 gives 1000120.
                val responseTime = responseTicks - requestTicks + requestTime
                response[0] = originateTime
                response[1] = receiveTime
                response[2] = transmitTime
                response[3] = responseTime

                // root delay and root dispersion are 16.16 fixed point seconds, converted to milliseconds
                response[4] = SntpClient.read(4, buffer)
                // For example, a raw value of 65536, which is 1.0 s in 16.16 format, gives 1000
                // ms.
                val rootDelay = response[4] / 65.536
                if (rootDelay > rootDelayMax) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_delay",
                        rootDelay.toFloat(),
                        rootDelayMax
                    )
                }
                response[5] = SntpClient.read(8, buffer)
                val rootDispersion = response[5] / 65.536
                if (rootDispersion > rootDispersionMax) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_dispersion",
                        rootDispersion.toFloat(),
                        rootDispersionMax
                    )
                }

                val header = buffer[0]
                // The low three bits hold the mode; under the NTP standard, 4 means server and 5
                // means broadcast.
                val mode = header.toInt() and 7
                if (mode != 4 && mode != 5) {
                    throw InvalidNtpServerResponseException("untrusted mode value for TrueTime: $mode")
                }
                // The stratum is masked to read as an unsigned value. Stratum 0 and values above
                // 15 have no usable synchronization source under the standard.
                val stratum = buffer[1].toInt() and 0xff
                response[6] = stratum.toLong()
                if (stratum < 1 || stratum > 15) {
                    throw InvalidNtpServerResponseException("untrusted stratum value for TrueTime: $stratum")
                }
                // The top two bits hold the leap indicator, and 3 marks an unsynchronized clock.
                val leapIndicator = (header.toInt() shr 6) and 3
                if (leapIndicator == 3) {
                    throw InvalidNtpServerResponseException("unsynchronized server responded for TrueTime")
                }

                // The round-trip delay is the same measure as in RoundTripDelayComparator. For
                // example, 0, 10, 12, 30 gives 28, which must be below serverResponseDelayMax.
                val responseDelay = Math.abs(responseTime - originateTime - (transmitTime - receiveTime)).toDouble()
                if (responseDelay >= serverResponseDelayMax) {
                    throw InvalidNtpServerResponseException(
                        "%s too large for comfort %f [actual] >= %f [expected]",
                        "server_response_delay",
                        responseDelay.toFloat(),
                        serverResponseDelayMax.toFloat()
                    )
                }
                // Compares the echoed send time with the current wall clock to reject replies
                // whose originate time is far from now.
                val sentAgo = Math.abs(originateTime - System.currentTimeMillis())
                if (sentAgo >= 10000L) {
                    throw InvalidNtpServerResponseException("Request was sent more than 10 seconds back $sentAgo")
                }

                // The cached time is the local response time plus the clock offset, stored
                // together with the uptime tick it corresponds to.
                client._sntpInitialized.set(true)
                client._cachedSntpTime.set(response[3] + SntpClient.getClockOffset(response))
                client._cachedDeviceUptime.set(response[7])
                response
            } finally {
                // Runs whether the exchange succeeds or throws, so a timeout or rejected reply
                // still releases the socket.
                socket?.close()
            }
        }
    }
}
